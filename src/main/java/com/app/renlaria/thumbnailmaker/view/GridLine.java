/*
 * Draws two vertical and two horizontal lines that cut the view into thirds. onDraw does not call
 * super, so only the lines are drawn.
 */
package com.app.renlaria.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Guide lines over the canvas: thirds in both directions. */
public class GridLine extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridLine(Context context) {
        this(context, null);
    }

    public GridLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half-transparent white, 2 pixels wide.
        paint.setColor(Color.argb(128, 255, 255, 255));
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // i is 1 and 2: for a width of 300 the vertical lines fall at x 100 and 200.
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, paint);
            canvas.drawLine(0, h * i / 3f, w, h * i / 3f, paint);
        }
    }
}
