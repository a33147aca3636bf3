/*
 * Runs a background-eraser screen that imports a photo, lets the user cut it out with several
 * tools, and returns the saved cut-out as a PNG path. onCreate binds the views and measures the
 * screen, then one second later loads a background, starts ImportRunnable behind a progress
 * dialog, and fits the selected photo inside a transparent border. onClick is the single click
 * handler: each tool gives eraserView a mode and switches the visible seek-bar panel, undo and
 * redo replay eraserView's history on the UI thread, and save removes the border and hands off to
 * saveCroppedResult. That method trims fully transparent edges on a worker thread, writes the file
 * through saveRawPng, and finishes with the path as the activity result. Static fields carry the
 * background choice, crop size and result bitmap between these steps.
 */
package com.weltanix.removal.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.R;

import bd.ExitConfirmListener;
import bd.ImportDismissListener;
import bd.ImportRunnable;
import bd.LeaveConfirmListener;
import bd.OffsetSeekListener;
import bd.RadiusSeekListener;
import bd.StayListener;
import bd.TextTintHelper;
import bd.ThresholdSeekListener;
import bd.UndoRedoListener;

import cd.BitmapUtils;
import cd.ZoomHelper;
import cd.ZoomTouchListener;

import dd.EraserView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditEraserActivity extends Activity implements View.OnClickListener {
    public RelativeLayout mainLayout; // Root layout containing canvas and controls
    public LinearLayout offsetSeekLayout, thresholdSeekLayout, lassoCutLayout; // Layouts for different tools
    public ImageButton autoButton, lassoButton, eraseButton, restoreButton, zoomButton; // Tool buttons
    public RelativeLayout autoLayout, lassoLayout, eraseLayout, restoreLayout, zoomLayout; // Containers of each tool's button
    public RelativeLayout insideCutLayout, outsideCutLayout; // Lasso inside/outside cut options
    public TextView headerText, descText; // UI texts
    public RelativeLayout offsetSeekContainer, seekContainer; // Seek bar containers
    public SeekBar thresholdSeek, offsetSeek, offsetSeek1, offsetSeek2, radiusSeek; // Seek bars
    public Animation scaleAnim; // Animation for tutorial hints
    public TextView autoLabel1, lassoLabel1, eraseLabel1, restoreLabel1, zoomLabel1; // Secondary labels for tools
    public TextView autoLabel, lassoLabel, eraseLabel, restoreLabel, zoomLabel; // Labels for the mode buttons in menu
    public RelativeLayout arrowUpLayout, autoDescLayout, colorDescLayout, bwDescLayout, lassoDescLayout,
            zoomDescLayout; // Onboarding descriptions (layouts)
    public RelativeLayout descLayout, instr1Layout, instr2Layout; // Tutorial description layouts
    public ImageButton undoButton, redoButton, bgButton, brushButton; // Edit action buttons
    public ImageView bgImageView, restoreIndicator, saveButton, backButton; // Background preview, restore mode indicator, save and back buttons
    public TextView undoLabel, redoLabel; // Labels for Undo & Redo buttons
    public SharedPreferences prefs; // Shared prefs for tutorial settings
    public Typeface typeface; // Custom font for all text
    public Bitmap cachedBitmap = null; // Recycled in onDestroy
    /**
     * Not read or assigned anywhere in this class.
     */
    public ZoomHelper zoomHelper;

    /**
     * Static, so it is set from the intent data before the import thread starts and stays readable
     * from a static context.
     */
    public static Uri imageUri; // URI of the imported image
    public LinearLayout instrLayout; // Tutorial instructions container

    /**
     * Filled in onCreate in a fixed order: auto, erase, restore, lasso, zoom; toolInnerLayers uses
     * the same order.
     */
    public View[] toolLayers = new View[5]; // Layouts of each tool
    public View[] toolInnerLayers = new View[5]; // Inner views of tool buttons
    public EraserView eraserView; // Custom view that handles actual image erasing
    public int screenWidth; // Width of device screen in pixels
    public int canvasHeight; // usable canvas height (screen height minus bottom menu)

    public Bitmap overlayBitmap; // Bitmap used to blend overlay texture onto the result

    /**
     * Steps through 1..6 on each background tap and wraps back to 1; onCreate resets it because a
     * static value outlives the previous screen.
     */
    public static int backgroundIndex = 1; // Index of current background used
    /**
     * Full-size decode of whichever background is shown, while bgImageView gets a copy scaled to
     * the screen.
     */
    public static Bitmap backgroundBitmap; // Decoded bitmap of the current background
    /**
     * Holds the bitmap being saved: the save click writes it, the saveCroppedResult worker reads
     * it, and onDestroy recycles it.
     */
    public static Bitmap resultBitmap;

    public boolean needTutorial = false; // Whether to show onboarding tutorial
    public boolean importing = false; // Flag to track if image is being imported
    /**
     * After the delayed load this holds the photo fitted to the canvas, padded with a transparent
     * border, and fitted again.
     */
    public Bitmap photoBitmap = null; // Bitmap of the imported photo for cropping

    /**
     * Width and height of the fitted photo before the border was added; the save path scales back
     * to these so the output matches overlayBitmap.
     */
    public static int cropWidth;
    public static int cropHeight;

    public static BitmapShader shader;

    /**
     * Wiring happens at once, but the photo and background are loaded by a Runnable posted with a
     * 1000 ms delay, so eraser-dependent taps before then reach the warning branch of onClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //  Set the layout for this screen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);

        // Load animations for sliding arrows / popups
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // One Animation instance is kept and started on every tutorial hint layout, so it can be
        // shared by several views.
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);
        // Load the font used for labels
        typeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");

        // The casts must match the view types declared in activity_eraser, or these lookups throw
        // ClassCastException at startup.
        arrowUpLayout = (RelativeLayout) findViewById(R.id.rel_arrow_up);
        autoDescLayout = (RelativeLayout) findViewById(R.id.rel_auto);
        colorDescLayout = (RelativeLayout) findViewById(R.id.rel_color);
        bwDescLayout = (RelativeLayout) findViewById(R.id.rel_bw);
        lassoDescLayout = (RelativeLayout) findViewById(R.id.rel_lasso);
        zoomDescLayout = (RelativeLayout) findViewById(R.id.rel_zoom);
        descLayout = (RelativeLayout) findViewById(R.id.rel_desc);
        instrLayout = (LinearLayout) findViewById(R.id.rel_instr);
        instr1Layout = (RelativeLayout) findViewById(R.id.rel_instr1);
        instr2Layout = (RelativeLayout) findViewById(R.id.rel_instr2);
        offsetSeekContainer = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);
        seekContainer = (RelativeLayout) findViewById(R.id.rel_seek_container);
        autoLayout = (RelativeLayout) findViewById(R.id.auto_btn_rel);
        eraseLayout = (RelativeLayout) findViewById(R.id.erase_btn_rel);
        restoreLayout = (RelativeLayout) findViewById(R.id.restore_btn_rel);
        lassoLayout = (RelativeLayout) findViewById(R.id.lasso_btn_rel);
        zoomLayout = (RelativeLayout) findViewById(R.id.zoom_btn_rel);
        headerText = (TextView) findViewById(R.id.headertext);
        descText = (TextView) findViewById(R.id.txt_desc);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        lassoCutLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
        undoButton = (ImageButton) findViewById(R.id.btn_undo);
        redoButton = (ImageButton) findViewById(R.id.btn_redo);
        autoButton = (ImageButton) findViewById(R.id.auto_btn);
        eraseButton = (ImageButton) findViewById(R.id.erase_btn);
        restoreButton = (ImageButton) findViewById(R.id.restore_btn);
        lassoButton = (ImageButton) findViewById(R.id.lasso_btn);
        zoomButton = (ImageButton) findViewById(R.id.zoom_btn);
        backButton = (ImageView) findViewById(R.id.btn_back);
        saveButton = (ImageView) findViewById(R.id.save_image_btn);
        bgButton = (ImageButton) findViewById(R.id.btn_bg);
        brushButton = (ImageButton) findViewById(R.id.btn_brush);
        bgImageView = (ImageView) findViewById(R.id.tbg_img);
        undoLabel = (TextView) findViewById(R.id.txt_undo);
        redoLabel = (TextView) findViewById(R.id.txt_redo);

        // Every button, tool container and cut option routes to onClick, which tells them apart by
        // view id.
        backButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled; nothing in onCreate turns them back on.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        lassoButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);

        // These outer tool layouts are only stored; their ids double as panel keys for
        // showToolPanel.
        toolLayers[0] = findViewById(R.id.auto_btn_lay);
        toolLayers[1] = findViewById(R.id.erase_btn_lay);
        toolLayers[2] = findViewById(R.id.restore_btn_lay);
        toolLayers[3] = findViewById(R.id.lasso_btn_lay);
        toolLayers[4] = findViewById(R.id.zoom_btn_lay);

        toolInnerLayers[0] = findViewById(R.id.auto_btn_lay1);
        toolInnerLayers[1] = findViewById(R.id.erase_btn_lay1);
        toolInnerLayers[2] = findViewById(R.id.restore_btn_lay1);
        toolInnerLayers[3] = findViewById(R.id.lasso_btn_lay1);
        toolInnerLayers[4] = findViewById(R.id.zoom_btn_lay1);
        // Both the inner layout and the outer container of a tool share that tool's case in
        // onClick, so a tap anywhere on the tool's area selects it.
        for (View tool : toolInnerLayers) tool.setOnClickListener(this);
        for (View tool : new View[]{autoLayout, eraseLayout, restoreLayout, lassoLayout, zoomLayout}) tool.setOnClickListener(this);

        offsetSeek = (SeekBar) findViewById(R.id.offset_seekbar);
        offsetSeek1 = (SeekBar) findViewById(R.id.offset_seekbar1);
        offsetSeek2 = (SeekBar) findViewById(R.id.offset_seekbar2);
        // One listener instance serves all three offset bars; showToolPanel fills whichever bar is
        // visible from the same eraserView offset.
        OffsetSeekListener offsetSeekListener = new OffsetSeekListener(this);
        offsetSeek.setOnSeekBarChangeListener(offsetSeekListener);
        offsetSeek1.setOnSeekBarChangeListener(offsetSeekListener);
        offsetSeek2.setOnSeekBarChangeListener(offsetSeekListener);

        radiusSeek = (SeekBar) findViewById(R.id.radius_seekbar);
        radiusSeek.setOnSeekBarChangeListener(new RadiusSeekListener(this));

        thresholdSeek = (SeekBar) findViewById(R.id.threshold_seekbar);
        thresholdSeek.setOnSeekBarChangeListener(new ThresholdSeekListener(this));

        ((TextView) findViewById(R.id.headertext)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_offset)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_offset1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_offset2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_radius)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_threshold)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_inside)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_outside)).setTypeface(typeface);

        autoLabel1 = (TextView) findViewById(R.id.txt_auto1);
        autoLabel1.setTypeface(typeface);
        lassoLabel1 = (TextView) findViewById(R.id.txt_lasso1);
        lassoLabel1.setTypeface(typeface);
        eraseLabel1 = (TextView) findViewById(R.id.txt_erase1);
        eraseLabel1.setTypeface(typeface);
        restoreLabel1 = (TextView) findViewById(R.id.txt_restore1);
        restoreLabel1.setTypeface(typeface);
        zoomLabel1 = (TextView) findViewById(R.id.txt_zoom1);
        zoomLabel1.setTypeface(typeface);

        autoLabel = (TextView) findViewById(R.id.txt_auto);
        autoLabel.setTypeface(typeface);
        lassoLabel = (TextView) findViewById(R.id.txt_lasso);
        lassoLabel.setTypeface(typeface);
        eraseLabel = (TextView) findViewById(R.id.txt_erase);
        eraseLabel.setTypeface(typeface);
        restoreLabel = (TextView) findViewById(R.id.txt_restore);
        restoreLabel.setTypeface(typeface);
        zoomLabel = (TextView) findViewById(R.id.txt_zoom);
        zoomLabel.setTypeface(typeface);

        // ======= SETTINGS / PREFS WORK =======
        // Load the tutorial preference.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Returns false when the key was never written, so the tutorial stays off unless another
        // screen stored true.
        needTutorial = prefs.getBoolean("needForTut", false);

        // The display size sets the canvas box that every image decode and scale in this class
        // fits into.
        DisplayMetrics met = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(met);
        int screenHeight = met.heightPixels;
        // 120 dp is kept for the bottom menu; for example, if that comes to 360 px on a 2000 px
        // tall screen, canvasHeight is 1640.
        int navHeight = BitmapUtils.dpToPx(this, 120);
        screenWidth = met.widthPixels;
        canvasHeight = screenHeight - navHeight;

        // Index 1 stands for the tbg background loaded below; in tutorial mode tbg3 is shown while
        // the index is still 1, so the first background tap moves to tbg1.
        backgroundIndex = 1;

        // postDelayed runs this Runnable on the UI thread after 1000 ms, so every decode below
        // blocks the UI thread while it runs.
        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tutorial opens on the tbg3 background and normal use on tbg, each decoded
                // twice: once scaled for display, once full-size into backgroundBitmap.
                if (needTutorial) {
                    bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg3, screenWidth, canvasHeight));
                    backgroundBitmap = BitmapUtils.decodeResource(EditEraserActivity.this, R.drawable.tbg3);
                } else {
                    bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg, screenWidth, canvasHeight));
                    backgroundBitmap = BitmapUtils.decodeResource(EditEraserActivity.this, R.drawable.tbg);
                }

                // The intent's data URI goes to the static field before the import thread starts;
                // the photo decoded below comes from a separate string extra.
                imageUri = getIntent().getData();
                importing = false;
                // Indeterminate and non-cancelable, so the user waits until ImportRunnable, which
                // receives this dialog, dismisses it and ImportDismissListener runs.
                final ProgressDialog progressDialog = ProgressDialog.show(EditEraserActivity.this, "", getResources().getString(R.string.importing_image), true);
                progressDialog.setCancelable(false);
                Thread trd = new Thread(new ImportRunnable(EditEraserActivity.this, progressDialog));
                trd.start();
                progressDialog.setOnDismissListener(new ImportDismissListener(EditEraserActivity.this));

                // The photo to cut is named by the SELECTED_IMAGE extra, parsed into a Uri here,
                // not taken from getData().
                String imageUriStr = getIntent().getStringExtra("SELECTED_IMAGE");
                try {
                    Uri uri = Uri.parse(imageUriStr);
                    // The decode is bounded by the larger of screenWidth and canvasHeight, then
                    // fitted more exactly below.
                    photoBitmap = BitmapUtils.decodeUri(uri, EditEraserActivity.this, screenWidth > canvasHeight ? screenWidth : canvasHeight);
                    // Scales when either side is too big or both are too small; a photo that
                    // matches one side and is smaller on the other, e.g. 1080x800 on a 1080x1640
                    // canvas, is left as is.
                    if (photoBitmap.getWidth() > screenWidth || photoBitmap.getHeight() > canvasHeight) {
                        photoBitmap = BitmapUtils.scaleBitmap(photoBitmap, screenWidth, canvasHeight);
                    } else if (photoBitmap.getWidth() < screenWidth && photoBitmap.getHeight() < canvasHeight) {
                        photoBitmap = BitmapUtils.scaleBitmap(photoBitmap, screenWidth, canvasHeight);
                    }

                    // This 42 dp border must equal the padding the save click removes, or the
                    // saved crop shifts or loses edge pixels.
                    int padding = BitmapUtils.dpToPx(EditEraserActivity.this, 42);
                    // Recorded before padding, so cropWidth and cropHeight describe only the
                    // visible photo, e.g. 1080x1440.
                    cropWidth = photoBitmap.getWidth();
                    cropHeight = photoBitmap.getHeight();
                    // The unpadded fitted photo is kept for the composite step at save time.
                    overlayBitmap = photoBitmap;

                    // The canvas is the photo plus the border on each side: a 1080x1440 photo with
                    // a 126 px border gives 1332x1692.
                    Bitmap result = Bitmap.createBitmap(photoBitmap.getWidth() + (padding * 2), photoBitmap.getHeight() + (padding * 2), photoBitmap.getConfig());
                    Canvas canvas = new Canvas(result);
                    canvas.drawColor(Color.TRANSPARENT); // Ensure transparent background
                    canvas.drawBitmap(photoBitmap, padding, padding, null);

                    // From here photoBitmap is the padded image; overlayBitmap still points at the
                    // unpadded one.
                    photoBitmap = result;

                    // Padding usually pushes the width past screenWidth (1332 > 1080 in the
                    // example), so this second fit scales the whole image, border included, back
                    // into the canvas box.
                    if (photoBitmap.getWidth() > screenWidth || photoBitmap.getHeight() > canvasHeight) {
                        photoBitmap = BitmapUtils.scaleBitmap(photoBitmap, screenWidth, canvasHeight);
                    } else if (photoBitmap.getWidth() < screenWidth && photoBitmap.getHeight() < canvasHeight) {
                        photoBitmap = BitmapUtils.scaleBitmap(photoBitmap, screenWidth, canvasHeight);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        // ======= ONBOARDING TUTORIAL WORK =======
        if (needTutorial) {
            arrowUpLayout.setVisibility(View.VISIBLE);
            arrowUpLayout.startAnimation(scaleAnim);
            autoButton.setEnabled(false);
            eraseButton.setEnabled(false);
            restoreButton.setEnabled(false);
            lassoButton.setEnabled(false);
            zoomButton.setEnabled(false);
            backButton.setEnabled(false);
            saveButton.setEnabled(false);
            findViewById(R.id.erase_btn_lay1).setEnabled(false);
            findViewById(R.id.auto_btn_lay1).setEnabled(false);
            findViewById(R.id.lasso_btn_lay1).setEnabled(false);
            findViewById(R.id.restore_btn_lay1).setEnabled(false);
            findViewById(R.id.zoom_btn_lay1).setEnabled(false);
        }
    }

    /**
     * Written by the save worker before it dismisses the dialog, and read by the dismiss listener,
     * so in the normal path the listener sees the new path.
     */
    public String savedPath;

    // Crops the result to its non-transparent bounds, saves it as PNG and returns the path to the caller
    public final void saveCroppedResult() {
        // Non-cancelable, so the user cannot leave before the dismiss listener sets the result.
        final ProgressDialog pd = new ProgressDialog(EditEraserActivity.this);
        pd.setMessage(getResources().getString(R.string.plzwait));
        pd.setCancelable(false);
        pd.show();
        Thread trd = new Thread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                try {
                    Bitmap source = EditEraserActivity.resultBitmap;

                    int width = source.getWidth();
                    int height = source.getHeight();
                    // One int per pixel, so a 1080x1440 result needs 1,555,200 ints (about 6 MB)
                    // on top of the bitmap itself.
                    int[] pixels = new int[width * height];
                    source.getPixels(pixels, 0, width, 0, 0, width, height);

                    // Min values start past the last index and max values at -1, so if no pixel
                    // qualifies the max stays below the min.
                    int minX = width, minY = height, maxX = -1, maxY = -1;

                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int color = pixels[y * width + x];
                            // The whole ARGB int is compared to 0, so a pixel with alpha 0 but
                            // non-zero colour channels still counts as content.
                            if (color != Color.TRANSPARENT) {
                                if (x < minX) minX = x;
                                if (x > maxX) maxX = x;
                                if (y < minY) minY = y;
                                if (y > maxY) maxY = y;
                            }
                        }
                    }

                    Bitmap finalBitmap;
                    // Bounds are inclusive, hence the +1: content in columns 10 to 29 gives a
                    // width of 20; a fully transparent result is saved uncropped.
                    if (maxX >= minX && maxY >= minY) {
                        finalBitmap = Bitmap.createBitmap(source, minX, minY, maxX - minX + 1, maxY - minY + 1);
                    } else {
                        finalBitmap = source;
                    }
                    savedPath = saveRawPng(EditEraserActivity.this, finalBitmap);

                    // Holds the dialog for another 1000 ms after the write; the dismiss call then
                    // sets off the listener that returns the result.
                    Thread.sleep(1000);
                    pd.dismiss();

                } catch (Exception e) {
                }
            }
        });
        trd.start();

        // The listener is attached right after the thread starts and fires when the worker
        // dismisses the dialog.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The launching intent is reused as the result, so its data and the SELECTED_IMAGE
                // extra go back together with "result".
                Intent resultIntent = getIntent();
                resultIntent.putExtra("result", savedPath);
                // RESULT_OK is sent even when saveRawPng returned an empty path, so the caller
                // must check "result".
                setResult(RESULT_OK, resultIntent);

                finish();
            }
        });
    }

    /**
     * Writes the bitmap to a new PNG under the app's private files directory and returns its
     * absolute path, or "" if writing fails.
     */
    public static String saveRawPng(EditEraserActivity activity, Bitmap bitmap) {
        String path = "";

        // Names are unique per millisecond; a second save in the same millisecond hits the delete
        // branch below and replaces the earlier file.
        String timestamp = String.valueOf(System.currentTimeMillis());
        File folderName = new File(activity.getFilesDir(), ".Stickers/category1");
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream throws
        // and the catch returns "".
        folderName.mkdirs();

        File alteredPhotoFile = new File(folderName, "raw1-" + timestamp + ".png");
        path = alteredPhotoFile.getAbsolutePath();

        // An existing file of the same name is deleted before writing, so the newest save always
        // wins.
        if (alteredPhotoFile.exists()) {
            alteredPhotoFile.delete();
        }

        try {
            FileOutputStream alteredPhotoFileOS = new FileOutputStream(alteredPhotoFile);
            // PNG is lossless, so the quality value 100 has no effect and the alpha channel is
            // kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, alteredPhotoFileOS);
            alteredPhotoFileOS.close();
        } catch (Exception e) {
            // Errors are reported only through the empty path; callers cannot tell which step
            // failed.
            path = "";
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Back never closes the screen directly: the tutorial gets a skip-or-continue alert and normal
     * use gets a custom leave dialog, each leaving the decision to its listeners.
     */
    @Override
    public void onBackPressed() {
        if (needTutorial) {
            // In the tutorial, skip is handled by ExitConfirmListener, while continue has no
            // listener and only dismisses the alert.
            AlertDialog.Builder exit_dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);

            AlertDialog alertDialog = exit_dialog.setTitle(getResources().getString(R.string.tut_ext_title))
                    .setMessage(getResources().getString(R.string.tut_ext_msg))
                    .setPositiveButton(getResources().getString(R.string.skip), new ExitConfirmListener(this))
                    .setNegativeButton(getResources().getString(R.string.cont), null).create();
            // The window animation is set before show() so it applies when the dialog appears.
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            alertDialog.show();
        } else {
            // Cancelable, so tapping outside or pressing back again just closes it and leaves the
            // user editing.
            final Dialog leaveDialog = new Dialog(this, R.style.ThemeWithCorners);
            leaveDialog.setCancelable(true);
            leaveDialog.setContentView(R.layout.leave_dialog);

            TextView txtViewMsg = (TextView) leaveDialog.findViewById(R.id.txt_free);
            Button btnYes = (Button) leaveDialog.findViewById(R.id.btn_yes);
            Button btnNo = (Button) leaveDialog.findViewById(R.id.btn_no);
            // Yes and no each get the dialog so their listeners can dismiss it.
            btnYes.setOnClickListener(new LeaveConfirmListener(this, leaveDialog));
            btnNo.setOnClickListener(new StayListener(this, leaveDialog));
            leaveDialog.show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Until eraserView is non-null, every click except back shows the import warning toast, so
        // the tool cases below can call eraserView directly.
        if (eraserView != null || v.getId() == R.id.btn_back) {
            switch (v.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    break;

                case R.id.btn_bg:

                    // Each tap shows the next background and sets the button image to the one
                    // after it; for example, at index 2 a tap shows tbg2, sets the button to tbg3
                    // and moves to index 3, and index 6 wraps to tbg and index 1.
                    if (backgroundIndex == 1) {
                        backgroundIndex = 2;
                        // The old bitmap is cleared from the view before the new scaled decode is
                        // set.
                        bgImageView.setImageBitmap(null);
                        bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg1, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg2);
                        backgroundBitmap = BitmapUtils.decodeResource(this, R.drawable.tbg1);
                    } else if (backgroundIndex == 2) {
                        backgroundIndex = 3;
                        bgImageView.setImageBitmap(null);
                        bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg2, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg3);
                        backgroundBitmap = BitmapUtils.decodeResource(this, R.drawable.tbg2);
                    } else if (backgroundIndex == 3) {
                        backgroundIndex = 4;
                        bgImageView.setImageBitmap(null);
                        bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg3, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg4);
                        backgroundBitmap = BitmapUtils.decodeResource(this, R.drawable.tbg3);
                    } else if (backgroundIndex == 4) {
                        backgroundIndex = 5;
                        bgImageView.setImageBitmap(null);
                        bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg4, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg5);
                        backgroundBitmap = BitmapUtils.decodeResource(this, R.drawable.tbg4);
                    } else if (backgroundIndex == 5) {
                        backgroundIndex = 6;
                        bgImageView.setImageBitmap(null);
                        bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg5, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg);
                        backgroundBitmap = BitmapUtils.decodeResource(this, R.drawable.tbg5);
                    } else if (backgroundIndex == 6) {
                        backgroundIndex = 1;
                        bgImageView.setImageBitmap(null);
                        bgImageView.setImageBitmap(BitmapUtils.decodeScaled(EditEraserActivity.this, R.drawable.tbg, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg1);
                        backgroundBitmap = BitmapUtils.decodeResource(this, R.drawable.tbg);
                    }
                    break;

                case R.id.save_image_btn:

                    // eraserView hands back its final bitmap; when it is null the screen finishes
                    // without a result.
                    EditEraserActivity.resultBitmap = eraserView.getFinalBitmap();

                    if (resultBitmap != null) {
                        try {
                            // Must match the 42 dp border added in onCreate, so the crop below
                            // removes exactly that border.
                            int totalPadding = 42;

                            int padding = BitmapUtils.dpToPx(EditEraserActivity.this, totalPadding);

                            // The edited bitmap is brought to the padded size first: with crop
                            // 1080x1440 and a 126 px border, it targets 1332x1692.
                            Bitmap outPutBitmap = BitmapUtils.scaleBitmap(resultBitmap, cropWidth + padding + padding, cropHeight + padding + padding);

                            resultBitmap = outPutBitmap;
                            int resWidth = padding + padding;

                            // Cuts the border away from (padding, padding), leaving width minus
                            // 2*padding by height minus 2*padding, i.e. 1080x1440 in the example.
                            resultBitmap = Bitmap.createBitmap(outPutBitmap, padding, padding, outPutBitmap.getWidth() - resWidth, outPutBitmap.getHeight() - resWidth);
                            // Forces the exact crop size whatever size scaleBitmap returned, so
                            // the result lines up pixel for pixel with overlayBitmap.
                            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, cropWidth, cropHeight, true);
                            // Combined with the unpadded fitted photo through
                            // BitmapUtils.composite; saveCroppedResult then trims and writes the
                            // static result.
                            resultBitmap = BitmapUtils.composite(this.overlayBitmap, resultBitmap);
                            saveCroppedResult();
                        } catch (OutOfMemoryError ex) {
                            ex.printStackTrace();
                            Toast.makeText(EditEraserActivity.this, getResources().getString(R.string.save_no_memory), Toast.LENGTH_LONG).show();

                        }

                    } else {
                        finish();
                    }
                    break;
                // Both cut options show the offset bar and stop the hint animations; they differ
                // only in the flag passed to setInsideCut.
                case R.id.outside_cut_lay:
                    offsetSeekContainer.setVisibility(View.VISIBLE);
                    eraserView.setInsideCut(false);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    break;

                case R.id.inside_cut_lay:
                    offsetSeekContainer.setVisibility(View.VISIBLE);
                    eraserView.setInsideCut(true);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    break;

                // The worker thread only posts the undo to the UI thread and then sleeps 500 ms
                // before dismissing, so the dialog stays up about half a second while the history
                // is replayed.
                case R.id.btn_undo:
                    final ProgressDialog ud = ProgressDialog.show(EditEraserActivity.this, "",
                            getString(R.string.undoing) + "...", true);
                    ud.setCancelable(false);
                    Thread undoTrd = new Thread(new Runnable() {

                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        EraserView eraser = eraserView;
                                        // The view is reset to originalBitmap, then applyHistory
                                        // replays entries up to the lowered currentIndex; for
                                        // example, index 2 becomes 1, and undo is reported with
                                        // count 2 and redo with actionHistory.size() - 2.
                                        eraser.touched = false;
                                        eraser.setImageBitmap(eraser.originalBitmap);
                                        Log.i("testings", "Performing UNDO Curindx " + eraser.currentIndex + "  " + eraser.changeHistory.size());
                                        if (eraser.currentIndex >= 0) {
                                            eraser.currentIndex--;
                                            eraser.applyHistory();
                                            Log.i("testings", " Curindx " + eraser.currentIndex + "  " + eraser.changeHistory.size());
                                            if (eraser.undoRedoCallback != null) {
                                                ((UndoRedoListener) eraser.undoRedoCallback).setUndoState(true, eraser.currentIndex + 1);
                                                ((UndoRedoListener) eraser.undoRedoCallback).setRedoState(true,
                                                        eraser.actionHistory.size() - (eraser.currentIndex + 1));
                                            }
                                            // When the index reaches -1 nothing is left to undo,
                                            // so undo is switched off with a count of 0.
                                            if (eraser.currentIndex < 0 && eraser.undoRedoCallback != null) {
                                                ((UndoRedoListener) eraser.undoRedoCallback).setUndoState(false, eraser.currentIndex + 1);
                                            }
                                        }
                                    }
                                });
                                Thread.sleep(500);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ud.dismiss();

                        }
                    });
                    undoTrd.start();
                    break;

                case R.id.btn_brush:
                    // Already covered by the guard above, since the back button never reaches this
                    // case.
                    if (eraserView == null) return;

                    // The icon shows the shape in use: ic_square when brushMode turns false,
                    // ic_circle when it turns true; dirty is set so the next draw reflects the
                    // change.
                    if (eraserView.brushMode) {
                        eraserView.brushMode = false;
                        eraserView.dirty = true;
                        eraserView.invalidate();
                        brushButton.setBackgroundResource(R.drawable.ic_square);
                    } else {
                        eraserView.brushMode = true;
                        eraserView.dirty = true;
                        brushButton.setBackgroundResource(R.drawable.ic_circle);
                        eraserView.invalidate();
                    }
                    break;

                // Same post-then-sleep pattern as undo, with a 500 ms minimum dialog time.
                case R.id.btn_redo:
                    final ProgressDialog rd = ProgressDialog.show(EditEraserActivity.this, "",
                            getString(R.string.redoing) + "...", true);
                    rd.setCancelable(false);
                    Thread redoTrd = new Thread(new Runnable() {

                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        EraserView eraser = eraserView;
                                        eraser.touched = false;
                                        Log.i("testings", (eraser.currentIndex + 1 >= eraser.changeHistory.size()) + " Curindx "
                                                + eraser.currentIndex + " " + eraser.changeHistory.size());
                                        // Redo runs only when a later entry exists: with 3 history
                                        // entries and index 1, the index becomes 2, undo is
                                        // reported as 3, and redo is then disabled because 3 >= 3.
                                        if (eraser.currentIndex + 1 < eraser.changeHistory.size()) {
                                            eraser.setImageBitmap(eraser.originalBitmap);
                                            eraser.currentIndex++;
                                            eraser.applyHistory();
                                            if (eraser.undoRedoCallback != null) {
                                                ((UndoRedoListener) eraser.undoRedoCallback).setUndoState(true, eraser.currentIndex + 1);
                                                ((UndoRedoListener) eraser.undoRedoCallback).setRedoState(true,
                                                        eraser.actionHistory.size() - (eraser.currentIndex + 1));
                                            }
                                            if (eraser.currentIndex + 1 >= eraser.changeHistory.size() && eraser.undoRedoCallback != null) {
                                                ((UndoRedoListener) eraser.undoRedoCallback).setRedoState(false,
                                                        eraser.actionHistory.size() - (eraser.currentIndex + 1));
                                            }
                                        }
                                    }
                                });
                                Thread.sleep(500);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            rd.dismiss();

                        }
                    });
                    redoTrd.start();
                    break;

                // Each tool case runs in this order: panel, default icons and white tints, then
                // the accent tint, so the accent is not overwritten by the resets.
                case R.id.auto_btn_lay1:
                case R.id.auto_btn_rel:
                case R.id.auto_btn:
                    showToolPanel(R.id.auto_btn_lay);
                    resetToolIcons();
                    resetToolColors();
                    autoButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                    TextTintHelper.applyTint(EditEraserActivity.this, R.color.colorAccent, autoLabel);
                    // Clearing mainLayout's touch listener ends any zoom gesture handling, so
                    // touches reach eraserView again in mode 2.
                    eraserView.setInteractive(true);
                    mainLayout.setOnTouchListener(null);
                    eraserView.setMODE(2);
                    eraserView.invalidate();
                    v.getId();
                    // In the tutorial, picking a tool swaps its hint for the next instruction text
                    // and hides the instruction list.
                    if (needTutorial) {
                        autoDescLayout.setVisibility(View.GONE);
                        autoDescLayout.clearAnimation();
                        descText.setText(getResources().getString(R.string.targate_drag));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnim);
                        instrLayout.setVisibility(View.GONE);
                        autoLayout.clearAnimation();
                    }
                    break;

                case R.id.erase_btn_lay1:
                case R.id.erase_btn_rel:
                case R.id.erase_btn:
                    showToolPanel(R.id.erase_btn_lay);
                    resetToolIcons();
                    resetToolColors();
                    eraseButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                    TextTintHelper.applyTint(EditEraserActivity.this, R.color.colorAccent, eraseLabel);
                    eraserView.setInteractive(true);
                    mainLayout.setOnTouchListener(null);
                    // The erase tool uses mode 1 and shares offsetSeek with restore.
                    eraserView.setMODE(1);
                    eraserView.invalidate();
                    v.getId();
                    if (needTutorial) {
                        colorDescLayout.setVisibility(View.GONE);
                        colorDescLayout.clearAnimation();
                        descText.setText(getResources().getString(R.string.drag_color));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnim);
                        eraseLayout.clearAnimation();
                    }
                    break;

                case R.id.restore_btn_lay1:
                case R.id.restore_btn_rel:
                case R.id.restore_btn:
                    showToolPanel(R.id.restore_btn_lay);
                    resetToolIcons();
                    resetToolColors();
                    restoreButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                    TextTintHelper.applyTint(EditEraserActivity.this, R.color.colorAccent, restoreLabel);
                    eraserView.setInteractive(true);
                    mainLayout.setOnTouchListener(null);
                    // Restore uses mode 4, and showToolPanel makes restoreIndicator visible only
                    // for this tool.
                    eraserView.setMODE(4);
                    eraserView.invalidate();
                    v.getId();
                    if (needTutorial) {
                        bwDescLayout.setVisibility(View.GONE);
                        bwDescLayout.clearAnimation();
                        descText.setText(getResources().getString(R.string.drag_bw));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnim);
                        restoreLayout.clearAnimation();
                    }
                    break;

                case R.id.lasso_btn_lay1:
                case R.id.lasso_btn_rel:
                case R.id.lasso_btn:
                    // The offset container is shown before the panel so the lasso's offset bar is
                    // visible with the inside/outside options.
                    offsetSeekContainer.setVisibility(View.VISIBLE);
                    showToolPanel(R.id.lasso_btn_lay);
                    resetToolIcons();
                    resetToolColors();
                    lassoButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                    TextTintHelper.applyTint(EditEraserActivity.this, R.color.colorAccent, lassoLabel);
                    eraserView.setInteractive(true);
                    mainLayout.setOnTouchListener(null);
                    eraserView.setMODE(3);
                    eraserView.invalidate();
                    v.getId();
                    if (needTutorial) {
                        lassoDescLayout.setVisibility(View.GONE);
                        lassoDescLayout.clearAnimation();
                        descText.setText(getResources().getString(R.string.draw_lasso));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnim);
                        lassoLayout.clearAnimation();
                    }
                    break;

                case R.id.zoom_btn_lay1:
                case R.id.zoom_btn_rel:
                case R.id.zoom_btn:
                    // Zoom is the only tool that disables eraser input and puts a fresh
                    // ZoomTouchListener on mainLayout; any other tool removes it again.
                    eraserView.setInteractive(false);
                    ZoomTouchListener grey = new ZoomTouchListener();
                    mainLayout.setOnTouchListener(grey);
                    showToolPanel(R.id.zoom_btn_lay);
                    resetToolIcons();
                    resetToolColors();
                    zoomButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                    TextTintHelper.applyTint(EditEraserActivity.this, R.color.colorAccent, zoomLabel);
                    // Mode 0 is set after the panel; showToolPanel skips setViewScale for zoom, so
                    // the scale is handed over only when another tool is picked.
                    eraserView.setMODE(0);
                    eraserView.invalidate();
                    v.getId();
                    if (needTutorial) {
                        zoomDescLayout.setVisibility(View.GONE);
                        zoomDescLayout.clearAnimation();
                        descText.setText(getResources().getString(R.string.zoom_pinch));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnim);
                        zoomLayout.clearAnimation();
                        // In the tutorial the zoom listener gets an empty ZoomModeListener
                        // implementation.
                        grey.zoomModeListener = new ZoomTouchListener.ZoomModeListener() {
                        };
                    }
                    break;
            }
        } else {
            // Shown for any non-back click while eraserView is still null.
            Toast.makeText(EditEraserActivity.this, getResources().getString(R.string.import_img_warning),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts to the UI thread, so it can be called from a worker; txtid is shown as a number, e.g.
     * 3 displays "3", not read as a string resource.
     */
    public void updateViewOnUi(final TextView text, final int txtid, final ImageView view, final int id, final boolean bol) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setBackgroundResource(id);
                view.setEnabled(bol);
                text.setText(String.valueOf(txtid));
            }
        });
    }

    /**
     * Puts every tool icon back to its default drawable and tints both label rows white; the
     * selected tool is highlighted by the caller afterwards.
     */
    public void resetToolIcons() {
        autoButton.setImageResource(R.drawable.ic_auto);
        lassoButton.setImageResource(R.drawable.ic_extract);
        eraseButton.setImageResource(R.drawable.ic_manual);
        restoreButton.setImageResource(R.drawable.ic_restore);
        zoomButton.setImageResource(R.drawable.ic_zoom);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, autoLabel1);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, lassoLabel1);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, eraseLabel1);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, restoreLabel1);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, zoomLabel1);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, autoLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, lassoLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, eraseLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, restoreLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, zoomLabel);
    }

    /**
     * Whitens the main labels and the colour filter on every tool button, clearing the accent left
     * by the last selection.
     */
    public final void resetToolColors() {
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, autoLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, lassoLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, eraseLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, restoreLabel);
        TextTintHelper.applyTint(EditEraserActivity.this, R.color.white, zoomLabel);
        autoButton.setColorFilter(getResources().getColor(R.color.white));
        lassoButton.setColorFilter(getResources().getColor(R.color.white));
        eraseButton.setColorFilter(getResources().getColor(R.color.white));
        restoreButton.setColorFilter(getResources().getColor(R.color.white));
        zoomButton.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * Each tool id shows at most one sub-panel and sets the header; an unknown id only hides
     * restoreIndicator and updates the view scale.
     */
    public void showToolPanel(int id) {
        if (id == R.id.erase_btn_lay) {
            // Seek progress is the eraser offset shifted by 150: an offset of -20 shows as 130 and
            // 0 as 150, and erase and restore share this bar.
            offsetSeek.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.erase));
        }
        if (id == R.id.auto_btn_lay) {
            // Auto shows the threshold layout but still loads offsetSeek1 from the eraser offset.
            offsetSeek1.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.VISIBLE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.auto));
        }
        if (id == R.id.lasso_btn_lay) {
            offsetSeek2.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.lasso));
        }
        if (id == R.id.restore_btn_lay) {
            offsetSeek.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.restore));
        }

        // Zoom hides all three sub-panels.
        if (id == R.id.zoom_btn_lay) {
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.zoom));
        }

        if (id == R.id.restore_btn_lay) {
            restoreIndicator.setVisibility(View.VISIBLE);
        } else {
            restoreIndicator.setVisibility(View.GONE);
        }

        // Every tool except zoom passes mainLayout's current scaleX to eraserView, so its touch
        // mapping follows whatever zoom was left on the layout.
        if (id != R.id.zoom_btn_lay) {
            eraserView.setViewScale(mainLayout.getScaleX());
        }

    }

    /**
     * Recycles the instance bitmap and the static result, then closes eraserView's progress dialog
     * when the activity is not finishing.
     */
    @Override
    public void onDestroy() {

        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }

        // The static result is recycled here, after a save has already written it to disk.
        if (EditEraserActivity.resultBitmap != null) {
            EditEraserActivity.resultBitmap.recycle();
            EditEraserActivity.resultBitmap = null;
        }

        try {
            // The dialog is dismissed only when the activity is destroyed without finishing; a
            // null eraserView throws NullPointerException, which is caught and logged.
            if (!isFinishing()) {
                if (eraserView.progressDialog != null && eraserView.progressDialog.isShowing()) {
                    eraserView.progressDialog.dismiss();
                }
            }
        } catch (final NullPointerException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
