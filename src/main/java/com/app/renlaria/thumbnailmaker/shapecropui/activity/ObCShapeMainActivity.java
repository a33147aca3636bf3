/*
 * Runs a screen that lists shapes from the first cached sticker category and puts a chosen shape
 * on two MaskableFrameLayouts as their mask. It then lets the user fill imageShape and
 * backImageTransparent with colors, gradients or tiled patterns, and returns the capture as a PNG
 * file path. onCreate reads the "image" extra, builds the shape lists and the four background
 * pickers, and loads the picture into backImage, whose palette is generated afterwards. Picker
 * callbacks write straight into the views and clear the two mode flags. The save branch of onClick
 * reads those flags to decide which layers to hide and which view to draw. The result is written
 * under the app's files directory, and the activity finishes with that path, or with an empty path
 * if the write fails.
 */
package com.app.renlaria.thumbnailmaker.shapecropui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.shapecropui.view.MaskableFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.model.IndexedFlag;
import app.model.StickerListB;
import app.model.StickerListC;

import app.jaltalin.CategoryShapeAdapter;
import app.jaltalin.ShapeEndlessScrollListener;
import app.jaltalin.ShapeImageAdapter;
import app.jaltalin.ShapeItemFactory;
import app.jaltalin.ShapeReloadTask;
import jaltalin.TileDrawable;

import background.ColorAdapter;
import background.GradientAdapter;
import background.PatternAdapter;

import app.callbacks.MultiCallback2;

import listener.ItemClickListener;
import listener.PatternClickListener;

import touch.MultiTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Acts as the click listener for every control it handles, switching on the view id; onCreate
 * attaches it to each of them.
 */
public class ObCShapeMainActivity extends AppCompatActivity implements View.OnClickListener{

    public RecyclerView recyclerTransparent, recyclerColor, recyclerGradient, recyclerMain;
    public CardView cardColorTrans, cardBackColorTrans, cardBackGradTrans;
    public LinearLayout panelTransparent, panelColor, panelGradient;
    public ColorAdapter transparentAdapter, colorAdapter;
    public GradientAdapter gradientAdapter;
    public RelativeLayout layoutShape;

    public RecyclerView recyclerPattern;
    public PatternAdapter patternAdapter;
    public CardView cardBackPattern;
    public LinearLayout panelPattern;
    public TextView txtTransparent, txtColor, txtGradients, txtPattern;

    /**
     * Pattern tiles handed to PatternAdapter, filled once in onCreate before that adapter is
     * built.
     */
    public final ArrayList<IndexedFlag> tileList = new ArrayList<>();
    /**
     * Gets the same mask drawable as maskFrameAlt in loadMask; save draws this frame alone while
     * backgroundColorMode is still true.
     */
    public com.app.renlaria.thumbnailmaker.shapecropui.view.MaskableFrameLayout maskFrame;
    public TextView txtTitle;
    public ImageView imageShape, backImage, backImageTransparent, cancelButton;
    public TextView saveButton;
    public LinearLayout shapeButton, backgroundButton, layoutLoad, layoutBackground;
    public FrameLayout frameHostFront;
    /**
     * Shape entries of the first cached category, used by both shape lists and by pageItems; it
     * stays null when no cache exists.
     */
    public ArrayList<StickerListC> shapeItems = new ArrayList<>();
    public ShapeImageAdapter shapeAdapter;
    public CategoryShapeAdapter shapeHorizontalAdapter;
    public RecyclerView recyclerShapeHorizontal;
    public MaskableFrameLayout maskFrameAlt;

    /**
     * Items per page for pageItems; onCreate lowers it to the list size when there are fewer than
     * 20 shapes.
     */
    public int pageSize = 20;
    /**
     * A repeating tile29 drawable, shown on backImageTransparent at start and set again by the
     * layColor_trans reset.
     */
    public Drawable tileBackground;
    public int currentPage = 0;
    /**
     * Path from the "image" extra; Glide loads it into backImage, and ShapeImageAdapter receives
     * it too.
     */
    public String imagePath = "";
    public ArrayList<Integer> indexList = new ArrayList<>();
    /**
     * True until a color is picked in the transparent panel; on save it hides backImageTransparent
     * so that layer is left out of the capture.
     */
    public boolean backgroundTransparent = true;
    /**
     * True until a color, gradient or pattern fills imageShape, and set true again by the three
     * reset cards; on save it picks maskFrame over frameHostFront and hides maskFrameAlt.
     */
    public boolean backgroundColorMode = true;
    public boolean listLoaded = false, ready = false;
    /**
     * Recomputed in onCreate from the list size and pageSize by integer division.
     */
    public int pageCount = 3;

    /**
     * Hides the shape grid and applies the shape at maskUrl as the mask of both frames. The title
     * and save button change only on the first call, while save is still hidden from onCreate;
     * later calls just load a new mask.
     */
    public void loadMask(String maskUrl) {
        recyclerMain.setVisibility(View.GONE);
        if (saveButton.getVisibility() == View.GONE) {
            txtTitle.setText("Shape Crop");
            saveButton.setVisibility(View.VISIBLE);
        }
        RequestBuilder<Drawable> build = Glide.with(this).asDrawable().load(maskUrl);
        // The drawable arrives asynchronously at Glide's original size, so both frames keep their
        // previous mask until it is ready.
        build.into(new CustomTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                maskFrame.setMask(resource);
                maskFrameAlt.setMask(resource);
            }

            // Nothing is undone when Glide clears the request, so the frames keep the last mask
            // until onDestroy sets it to null.
            @Override
            public void onLoadCleared(Drawable drawable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the bottom panel and swaps the shape layout for the background layout; a tap
            // while the background layout is already showing changes neither layout.
            case R.id.btnBackground:
                if (layoutLoad.getVisibility() == View.GONE) {
                    layoutLoad.setVisibility(View.VISIBLE);
                }
                if (layoutBackground.getVisibility() == View.GONE) {
                    layoutShape.setVisibility(View.GONE);
                    layoutBackground.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case R.id.btnCancel:
                onBackPressed();
                return;
            // Mirror of btnBackground: shows the shape layout in place of the background layout.
            case R.id.btnShape:
                if (layoutLoad.getVisibility() == View.GONE) {
                    layoutLoad.setVisibility(View.VISIBLE);
                }
                if (layoutShape.getVisibility() == View.GONE) {
                    layoutShape.setVisibility(View.VISIBLE);
                    layoutBackground.setVisibility(View.GONE);
                    return;
                }
                return;
            // Both ids collapse the panel and its two layouts at once, and do nothing while the
            // panel is already hidden.
            case R.id.btn_up_down:
            case R.id.close_iv:
                if (layoutLoad.getVisibility() == View.VISIBLE) {
                    layoutShape.setVisibility(View.GONE);
                    layoutBackground.setVisibility(View.GONE);
                    layoutLoad.setVisibility(View.GONE);
                    return;
                }
                return;

            // Reset cards: they clear the color list highlight (position -1) and return imageShape
            // to colorPrimaryDark, which sends save back to drawing maskFrame alone.
            case R.id.layColorBack_gtrans:
            case R.id.layColorBack_pattern:
            case R.id.layColorBack_trans:
                colorAdapter.selectedPosition = -1;
                colorAdapter.notifyDataSetChanged();
                backgroundColorMode = true;
                imageShape.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                return;
            // Reset for the transparent panel: a color pick had removed the tile image, so the
            // tile is set again over ob_cs_bg_trans, and save will hide this layer once more.
            case R.id.layColor_trans:
                transparentAdapter.selectedPosition = -1;
                transparentAdapter.notifyDataSetChanged();
                backgroundTransparent = true;
                backImageTransparent.setBackgroundResource(R.drawable.ob_cs_bg_trans);
                if (tileBackground != null)
                    backImageTransparent.setImageDrawable(tileBackground);
                return;
            // Tab switches: the chosen tab gets round_corner_bg_text, the other three get
            // colorPrimary, and exactly one of the four panels is left visible.
            case R.id.rl_color:
                txtTransparent.setBackgroundResource(R.color.colorPrimary);
                txtColor.setBackgroundResource(R.drawable.round_corner_bg_text);
                txtGradients.setBackgroundResource(R.color.colorPrimary);
                txtPattern.setBackgroundResource(R.color.colorPrimary);
                panelTransparent.setVisibility(View.GONE);
                panelColor.setVisibility(View.VISIBLE);
                panelGradient.setVisibility(View.GONE);
                panelPattern.setVisibility(View.GONE);
                return;
            case R.id.rl_gradients:
                txtTransparent.setBackgroundResource(R.color.colorPrimary);
                txtColor.setBackgroundResource(R.color.colorPrimary);
                txtGradients.setBackgroundResource(R.drawable.round_corner_bg_text);
                txtPattern.setBackgroundResource(R.color.colorPrimary);
                panelTransparent.setVisibility(View.GONE);
                panelColor.setVisibility(View.GONE);
                panelGradient.setVisibility(View.VISIBLE);
                panelPattern.setVisibility(View.GONE);
                return;
            case R.id.rl_pattern:
                txtTransparent.setBackgroundResource(R.color.colorPrimary);
                txtColor.setBackgroundResource(R.color.colorPrimary);
                txtGradients.setBackgroundResource(R.color.colorPrimary);
                txtPattern.setBackgroundResource(R.drawable.round_corner_bg_text);
                panelTransparent.setVisibility(View.GONE);
                panelColor.setVisibility(View.GONE);
                panelGradient.setVisibility(View.GONE);
                panelPattern.setVisibility(View.VISIBLE);
                return;
            case R.id.rl_transparent:
                txtTransparent.setBackgroundResource(R.drawable.round_corner_bg_text);
                txtColor.setBackgroundResource(R.color.colorPrimary);
                txtGradients.setBackgroundResource(R.color.colorPrimary);
                txtPattern.setBackgroundResource(R.color.colorPrimary);
                panelTransparent.setVisibility(View.VISIBLE);
                panelColor.setVisibility(View.GONE);
                panelGradient.setVisibility(View.GONE);
                panelPattern.setVisibility(View.GONE);
                return;
            case R.id.save:
                // Layers that must not appear in the output are hidden before drawing.
                if (backgroundTransparent) backImageTransparent.setVisibility(View.GONE);
                if (backgroundColorMode)
                    maskFrameAlt.setVisibility(View.GONE);
                else
                    maskFrameAlt.setVisibility(View.VISIBLE);

                // With no fill picked, only maskFrame is drawn; otherwise frameHostFront is drawn,
                // including maskFrameAlt, which was made visible just above.
                Bitmap bitmap = this.captureView(backgroundColorMode ? maskFrame : frameHostFront);

                // Output goes under the app's internal files directory; mkdirs does nothing when
                // the folders already exist.
                File directory = new File(getFilesDir(), ".Post Maker Stickers/category1");
                directory.mkdirs();
                // The millisecond timestamp gives each save a fresh name, such as
                // raw1-<millis>.png, so the delete below only acts on a name clash.
                File saveImgFile = new File(directory, "raw1" + "-" + System.currentTimeMillis() + ".png");
                String path = saveImgFile.getAbsolutePath();
                if (saveImgFile.exists()) saveImgFile.delete();
                try {
                    FileOutputStream fos = new FileOutputStream(saveImgFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
                // Restored because the transparent layer may have been hidden for the capture.
                backImageTransparent.setVisibility(View.VISIBLE);

                Intent intent = new Intent();
                intent.putExtra("path", path);
                // -1 is RESULT_OK, and the caller reads the file location from the "path" extra.
                setResult(-1, intent);
                finish();
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shape_activity);
        txtTitle = (TextView) findViewById(R.id.txtAppTitle);
        saveButton = (TextView) findViewById(R.id.save);
        recyclerShapeHorizontal = (RecyclerView) findViewById(R.id.recyclerShapeHorizontal);
        this.recyclerMain = (RecyclerView) findViewById(R.id.recycler);
        this.saveButton.setOnClickListener(this);
        if (getIntent() != null) {
            // The screen starts in list mode, titled "Shape List", with save hidden until loadMask
            // runs.
            imagePath = getIntent().getExtras().getString("image");
            txtTitle.setText("Shape List");
            saveButton.setVisibility(View.GONE);
            currentPage = 0;
            listLoaded = false;
            ready = false;
            ArrayList<StickerListB> cachedItems = AppMainApplication.cachedItems;
            // Only the first cached category is used; with no cache, shapeItems stays null and the
            // whole list setup below is skipped.
            shapeItems = cachedItems != null ? cachedItems.get(0).getStickerList() : null;

            if (shapeItems != null) {
                // Example: 45 shapes give pageCount 2 and keep pageSize 20, while 5 shapes give
                // pageSize 5 and pageCount 1.
                pageCount = shapeItems.size() / pageSize;
                if (shapeItems.size() < 20) {
                    pageSize = shapeItems.size();
                    pageCount = 1;
                }
                shapeAdapter = new ShapeImageAdapter(this, imagePath);
                shapeHorizontalAdapter = new CategoryShapeAdapter(this);
                // Orientation 0 is horizontal; the main shapes use a two-column grid.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                recyclerShapeHorizontal.setLayoutManager(linearLayoutManager);
                recyclerMain.setLayoutManager(gridLayoutManager);

                recyclerShapeHorizontal.setItemAnimator(new DefaultItemAnimator());
                recyclerMain.setItemAnimator(new DefaultItemAnimator());

                recyclerShapeHorizontal.setAdapter(shapeHorizontalAdapter);
                recyclerMain.setAdapter(shapeAdapter);
                CategoryShapeAdapter categoryShapeAdapter = shapeHorizontalAdapter;
                ArrayList<StickerListC> arrayList = shapeItems;

                // Every shape is added to the horizontal adapter's items list, and each insertion
                // is announced separately.
                for (StickerListC path : arrayList) {
                    categoryShapeAdapter.items.add(path);
                    categoryShapeAdapter.notifyItemInserted(categoryShapeAdapter.items.size() - 1);
                }

                // The scroll listener and the delayed ShapeReloadTask both receive this activity;
                // the task runs one second later, after onCreate has returned and the views below
                // are bound.
                ShapeEndlessScrollListener endlessScrollListener = new ShapeEndlessScrollListener(this, gridLayoutManager);
                recyclerMain.addOnScrollListener(endlessScrollListener);
                new Handler().postDelayed(new ShapeReloadTask(this), 1000);
            }
        }

        // These views are looked up after the shape-list block, so nothing above may use them
        // during onCreate.
        this.frameHostFront = (FrameLayout) findViewById(R.id.layoutFHostFront);
        this.maskFrame = (com.app.renlaria.thumbnailmaker.shapecropui.view.MaskableFrameLayout) findViewById(R.id.frm_mask_animated);
        this.maskFrameAlt = (com.app.renlaria.thumbnailmaker.shapecropui.view.MaskableFrameLayout) findViewById(R.id.frm_mask_animateds);
        this.imageShape = (ImageView) findViewById(R.id.ImageShape);
        this.backImageTransparent = (ImageView) findViewById(R.id.backImageT);
        this.cancelButton = (ImageView) findViewById(R.id.btnCancel);
        this.backImage = (ImageView) findViewById(R.id.backImage);
        this.layoutShape = (RelativeLayout) findViewById(R.id.rvShape);
        this.cardColorTrans = (CardView) findViewById(R.id.layColor_trans);
        this.cardBackColorTrans = (CardView) findViewById(R.id.layColorBack_trans);
        this.cardBackGradTrans = (CardView) findViewById(R.id.layColorBack_gtrans);
        this.cardBackPattern = (CardView) findViewById(R.id.layColorBack_pattern);
        this.layoutLoad = (LinearLayout) findViewById(R.id.loadFragment);
        this.layoutBackground = (LinearLayout) findViewById(R.id.rvBackground);
        this.panelTransparent = (LinearLayout) findViewById(R.id.lv_transparent);
        this.panelColor = (LinearLayout) findViewById(R.id.lv_color);
        this.panelGradient = (LinearLayout) findViewById(R.id.lv_gradient);
        this.panelPattern = (LinearLayout) findViewById(R.id.lv_pattern);
        this.txtTransparent = (TextView) findViewById(R.id.txt_transparent);
        this.txtColor = (TextView) findViewById(R.id.txt_color);
        this.txtGradients = (TextView) findViewById(R.id.txt_gradients);
        this.txtPattern = (TextView) findViewById(R.id.txt_pattern);
        this.recyclerTransparent = (RecyclerView) findViewById(R.id.recycler_transparent);
        this.recyclerColor = (RecyclerView) findViewById(R.id.recycler_color);
        this.recyclerGradient = (RecyclerView) findViewById(R.id.recycler_gradient);
        this.recyclerPattern = (RecyclerView) findViewById(R.id.recycler_pattern);
        this.shapeButton = (LinearLayout) findViewById(R.id.btnShape);
        this.backgroundButton = (LinearLayout) findViewById(R.id.btnBackground);
        this.shapeButton.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.cardColorTrans.setOnClickListener(this);
        this.cardBackColorTrans.setOnClickListener(this);
        this.cardBackGradTrans.setOnClickListener(this);
        this.cardBackPattern.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // The tab headers and the two collapse controls share the same onClick.
        for (int id : new int[]{R.id.rl_transparent, R.id.rl_color, R.id.rl_gradients, R.id.rl_pattern, R.id.btn_up_down, R.id.close_iv})
            findViewById(id).setOnClickListener(this);


        // tile29, repeated across the view, is the first backdrop of the transparent area.
        Drawable tileDrawable = ContextCompat.getDrawable(this, R.drawable.tile29);
        tileBackground = new TileDrawable(
                tileDrawable, Shader.TileMode.REPEAT);
        backImageTransparent.setImageDrawable(tileBackground);


        recyclerTransparent.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // A transparent-panel color pick removes the tile image, paints a flat color and clears
        // backgroundTransparent, so save keeps this layer.
        transparentAdapter = new ColorAdapter(this, new ItemClickListener() {
            @Override
            public void a(int color) {
                backgroundTransparent = false;
                backImageTransparent.setImageDrawable(null);
                backImageTransparent.setBackgroundColor(color);
            }
        });
        recyclerTransparent.setAdapter(transparentAdapter);

        recyclerColor.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // A color pick paints imageShape directly and clears backgroundColorMode, so save then
        // draws frameHostFront.
        colorAdapter = new ColorAdapter(this, new ItemClickListener() {
            @Override
            public void a(int color) {
                backgroundColorMode = false;
                imageShape.setImageDrawable(null);
                imageShape.setBackgroundColor(color);
            }
        });
        recyclerColor.setAdapter(colorAdapter);


        recyclerGradient.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Gradient picks pass a drawable resource id, not a color, and it becomes imageShape's
        // background.
        gradientAdapter = new GradientAdapter(this, new ItemClickListener() {
            @Override
            public void a(int res) {
                backgroundColorMode = false;
                imageShape.setImageDrawable(null);
                imageShape.setBackgroundResource(res);
            }
        });
        recyclerGradient.setAdapter(gradientAdapter);

        //Pattern

        ShapeItemFactory.addShapeItem(R.drawable.tile1, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile2, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile3, false, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile4, false, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile5, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile6, false, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile7, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile8, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile9, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile10, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile11, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile12, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile13, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile14, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile15, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile16, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile17, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile18, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile19, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile20, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile21, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile22, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile23, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile24, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile25, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile26, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile27, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile28, true, tileList);
        // tile29 is left out of the pattern list because it already backs tileBackground.
        ShapeItemFactory.addShapeItem(R.drawable.tile30, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile31, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile32, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile33, true, tileList);
        ShapeItemFactory.addShapeItem(R.drawable.tile34, true, tileList);


        recyclerPattern.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // A pattern pick wraps the tile resource in a repeating TileDrawable, and save treats it
        // like a color pick.
        patternAdapter = new PatternAdapter(this, tileList, new PatternClickListener() {
            @Override
            public void onPatternClick(int res) {
                backgroundColorMode = false;
                imageShape.setImageDrawable(null);
                imageShape.setBackground(new TileDrawable(ContextCompat.getDrawable(ObCShapeMainActivity.this, res), Shader.TileMode.REPEAT));
            }
        });
        recyclerPattern.setAdapter(patternAdapter);

        // Once the bitmap is ready it goes into backImage, and a Palette is generated
        // asynchronously, with a MultiCallback2 built on this target as its listener.
        RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(this).asBitmap().load(imagePath);
        bitmapTypeRequest.into(new ShapeCallback() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                backImage.setImageBitmap(resource);
                Palette.Builder builder = new Palette.Builder(resource);
                MultiCallback2 callback2 = new MultiCallback2(this);
                builder.generate(callback2);
            }
        });
        // The touch listener is attached to backImage right away, not after the Glide load.
        backImage.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Receives the picked image; its palette is asked for through MultiCallback2 (kind 5).
     */
    public abstract class ShapeCallback extends SimpleTarget<Bitmap> {
    }

    // Collects up to pageSize items starting at the given offset.
    public ArrayList<StickerListC> pageItems(int i) {
        ArrayList<StickerListC> pages = new ArrayList<>();
        // Indices past the end are skipped rather than ending the loop, so an offset at or beyond
        // size() gives an empty list, and a last page can be shorter than pageSize.
        for (int i2 = 0; i2 < pageSize; i2++) {
            // The bound is size() whatever the offset; with 5 items and offset 0 this returns
            // indices 0 to 4, and with 45 items and offset 20 it returns 20 to 39.
            if (i + i2 < this.shapeItems.size()) {
                pages.add(this.shapeItems.get(i + i2));
            }
        }
        return pages;
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. Bitmap.createBitmap throws
     * for zero width or height, so the view must already be laid out. The finally block runs
     * whether drawing succeeds or not.
     */
    public final Bitmap captureView(View view) {
        Bitmap createBitmap;
        try {
            createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
        } finally {
            view.destroyDrawingCache();
        }
        return createBitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.tileBackground != null) {
            this.tileBackground = null;
        }
        if (recyclerPattern != null && patternAdapter != null) {
            this.recyclerPattern = null;
            this.patternAdapter = null;
        }
        if (recyclerGradient != null && gradientAdapter != null) {
            this.recyclerGradient = null;
            this.gradientAdapter = null;
        }
        if (recyclerColor != null && colorAdapter != null) {
            this.recyclerColor = null;
            this.colorAdapter = null;
        }
        if (recyclerColor != null && colorAdapter != null) {
            this.recyclerColor = null;
            this.colorAdapter = null;
        }
        if (recyclerMain != null && shapeAdapter != null) {
            this.recyclerMain = null;
            this.shapeAdapter = null;
        }
        if (maskFrame != null) {
            maskFrame.setMask(null);
            this.maskFrame = null;
        }
        if (maskFrameAlt != null) {
            maskFrameAlt.setMask(null);
            this.maskFrameAlt = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
