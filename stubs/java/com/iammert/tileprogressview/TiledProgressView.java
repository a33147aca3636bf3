package com.iammert.tileprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.progressview.ShaderAnimationListener;
import app.progressview.WidthAnimationListener;

/**
 * Stand-in for the tiled progress bar library (not served), written from the app's two animation
 * listeners: a rounded bar (v) whose filled part (w, at least the round cap u of radius x wide)
 * is painted by B with a striped tile shader C; D slides the tiles, and setProgress (percent)
 * animates the filled width.
 */
public class TiledProgressView extends View {
    public final Paint B = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Shader C;
    public final Matrix D = new Matrix();
    public final RectF u = new RectF();
    public final RectF v = new RectF();
    public final RectF w = new RectF();
    public float x;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private ValueAnimator tiles;

    public TiledProgressView(Context context) {
        this(context, null);
    }

    public TiledProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.rgb(224, 224, 224));
    }

    /** Animates the filled part to this percent (0..100). */
    public void setProgress(float percent) {
        ValueAnimator animator = ValueAnimator.ofFloat(progress, percent);
        progress = percent;
        animator.addUpdateListener(new WidthAnimationListener(this));
        animator.start();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        v.set(0, 0, width, height);
        x = height / 2f;
        u.set(0, 0, 2 * x, height);
        w.set(0, 0, 2 * x + (v.width() - u.width()) * progress / 100, height);
        int tile = Math.max(2, height);
        Bitmap bitmap = Bitmap.createBitmap(tile, tile, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 136, 229));
        Paint stripe = new Paint(Paint.ANTI_ALIAS_FLAG);
        stripe.setColor(Color.rgb(100, 181, 246));
        stripe.setStrokeWidth(tile / 4f);
        canvas.drawLine(0, tile, tile, 0, stripe);
        C = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        B.setShader(C);
        startTiles(tile);
    }

    private void startTiles(int tile) {
        if (tiles != null) {
            tiles.cancel();
        }
        tiles = ValueAnimator.ofFloat(0, tile);
        tiles.setDuration(600);
        tiles.setRepeatCount(ValueAnimator.INFINITE);
        tiles.setInterpolator(new LinearInterpolator());
        tiles.addUpdateListener(new ShaderAnimationListener(this));
        tiles.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (tiles != null) {
            tiles.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(v, x, x, track);
        canvas.drawRoundRect(w, x, x, B);
    }
}
