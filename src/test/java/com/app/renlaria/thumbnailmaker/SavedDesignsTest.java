/*
 * Checks how designs are stored, listed, reopened, exported and deleted, working on the
 * DatabaseHelper tables and on the My designs and editor activities under Robolectric. Most tests
 * write template, text and component rows directly, then open WorkDesignActivity through
 * openMyDesigns, which waits for its progress bar to hide before the list is read. The save tests
 * go the other way: editorWithTextSaving builds a design in the editor and picks a save choice,
 * with FakeMediaStore.register called first so any export lands in its rows. The row-position test
 * pins the column order of both layer tables.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.ShareImageActivity;
import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import app.database.DatabaseHelper;
import com.app.renlaria.thumbnailmaker.handler.BitmapDataObject;
import app.model.ElementInfo;
import app.model.TemplateInfo;
import app.sticker2.TextInfo;
import host.AppStart;
import host.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SavedDesignsTest extends AppTest {

    /** A saved design's rows come back by type, and by column position as TemplateLayerLoader reads them. */
    @Test
    public void designRowsRoundTripByPosition() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        TemplateInfo template = new TemplateInfo();
        template.tYPE = "USER";
        template.rATIO = "16:9";
        // insertTemplate returns the new row id, which the text and component rows carry as their
        // template id.
        long id = db.insertTemplate(template);
        TextInfo text = new TextInfo();
        text.TEMPLATE_ID = (int) id;
        text.TEXT = "Hello";
        text.FONT_NAME = "font/a.ttf";
        text.POS_X = 12f;
        text.ORDER = 3;
        text.letterSpacing = 0.5f;
        text.overlayName = "overlay";
        db.insertTextRow(text);
        ElementInfo sticker = new ElementInfo();
        sticker.tEMPLATE_ID = (int) id;
        sticker.pOS_X = 5f;
        sticker.tYPE = "STICKER";
        sticker.oRDER = 4;
        sticker.sTKR_PATH = "/stickers/a.png";
        sticker.topBottomShadow = 2f;
        db.insertComponentInfoRow(sticker);

        // getTemplates filters by type: the USER design is found, while OTHER matches nothing.
        assertEquals(1, db.getTemplates("USER").size());
        assertEquals("16:9", db.getTemplates("USER").get(0).rATIO);
        assertEquals(0, db.getTemplates("OTHER").size());

        // SELECT * returns the columns in table order, so these indices pin the layout. TEXT_INFO
        // has 44 columns, with the template id at 1, the text at 2, the font at 3, POS_X at 11,
        // ORDER at 17, the letter spacing at 36 and the overlay name last at 43. Adding or moving
        // a column shifts them and fails here.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = ?", new String[]{String.valueOf(id)});
        assertTrue(cursor.moveToFirst());
        assertEquals(44, cursor.getColumnCount());
        assertEquals(id, cursor.getInt(1));
        assertEquals("Hello", cursor.getString(2));
        assertEquals("font/a.ttf", cursor.getString(3));
        assertEquals(12f, cursor.getFloat(11), 0f);
        assertEquals(3, cursor.getInt(17));
        assertEquals(0.5f, cursor.getFloat(36), 0f);
        assertEquals("overlay", cursor.getString(43));
        cursor.close();
        // COMPONENT_INFO has 33 columns: POS_X at 2, ORDER at 10, the sticker path at 17 and the
        // top-bottom shadow last at 32. Only the STICKER row is selected.
        cursor = db.getReadableDatabase().rawQuery("SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID = ? AND TYPE = 'STICKER'", new String[]{String.valueOf(id)});
        assertTrue(cursor.moveToFirst());
        assertEquals(33, cursor.getColumnCount());
        assertEquals(5f, cursor.getFloat(2), 0f);
        assertEquals(4, cursor.getInt(10));
        assertEquals("/stickers/a.png", cursor.getString(17));
        assertEquals(2f, cursor.getFloat(32), 0f);
        cursor.close();
        db.close();
    }

    private WorkDesignActivity openMyDesigns() throws InterruptedException {
        // READ_MEDIA_IMAGES is granted before the screen is built, so it starts with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WorkDesignActivity activity = Robolectric.buildActivity(WorkDesignActivity.class).setup().get();
        // The condition reads as (i < 100 && bar visible) || i == 0. So at least one 20 ms pass
        // runs even if the bar is already hidden, and at most 100 run while it stays visible.
        for (int i = 0; i < 100 && activity.binding.progressBar.getVisibility() == View.VISIBLE
                || i == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** A saved 16:9 design whose background picture is kept at tempPath. */
    private static TemplateInfo savedDesign(String tempPath) {
        TemplateInfo template = new TemplateInfo();
        template.tYPE = "USER";
        template.rATIO = "16:9";
        // The thumbnail path names a file that does not exist.
        template.tHUMB_URI = "/missing/thumb_1.png";
        // A chained assignment gives the frame name and the profile type both the empty string.
        template.fRAME_NAME = template.pROFILE_TYPE = "";
        template.sEEK_VALUE = "0";
        // tEMP_PATH holds the background picture's path; callers pass either a real file or the
        // text null.
        template.tEMP_PATH = tempPath;
        return template;
    }

    /** My designs lists the saved designs; a tap opens the design in the editor at its ratio and background. */
    @Test
    public void myDesignsOpensSavedDesignInEditor() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A 64 by 36 PNG in the app's files folder serves as both the design's background and its
        // sticker image.
        File background = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp_1.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long id = db.insertTemplate(savedDesign(background.getPath()));
        TextInfo text = new TextInfo();
        text.TEMPLATE_ID = (int) id;
        text.TEXT = "Hello";
        // The text layer is saved with order 2 and size 30 at scale 1, rotated 10 degrees; the
        // sticker below gets order 1.
        text.ORDER = 2;
        text.minTextSizePixels = 30f;
        text.currentScale = 1f;
        text.ROTATION = 10f;
        db.insertTextRow(text);
        ElementInfo sticker = new ElementInfo();
        sticker.tEMPLATE_ID = (int) id;
        sticker.tYPE = "STICKER";
        sticker.oRDER = 1;
        sticker.sTKR_PATH = background.getPath();
        sticker.wIDTH = sticker.hEIGHT = 40;
        sticker.sTC_OPACITY = 255;
        db.insertComponentInfoRow(sticker);
        db.close();
        WorkDesignActivity activity = openMyDesigns();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // Raw ints are passed here as measure specs. With their mode bits clear they read as
        // UNSPECIFIED, which still lets the list lay out and bind its first row.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Tapping the row starts the editor with categoryId 0 and position "0" and no ratio extra;
        // the ratio and layers checked below come from the stored design.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("categoryId", -1));
        assertEquals("0", next.getStringExtra("position"));
        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class, next).setup().get();
        // The background loads after setup, so currentBitmap is polled for up to 100 passes of 20
        // ms.
        for (int i = 0; i < 100 && editor.currentBitmap == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The editor takes the saved ratio, records the template id in the static
        // currentTemplateId, loads the 64-wide background and keeps tEMP_PATH in the static
        // brandText.
        assertEquals("16:9", editor.ratio);
        assertEquals(id, CreateLogoActivity.currentTemplateId);
        assertEquals(64, editor.currentBitmap.getWidth());
        assertEquals(background.getPath(), CreateLogoActivity.brandText);
        // Its layers come back in their order: the image layer, then the text layer at its size.
        java.util.List<app.sticker2.Sticker> layers = editor.binding.mainRel.stickers;
        // Layers are added after the background, so polling stops as soon as both are there.
        for (int i = 0; i < 100 && layers.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, layers.size());
        // The sticker comes first (order 1) and the text second (order 2). The text size is
        // minTextSizePixels 30 × scale 1 = 30, and the rotation of 10 comes from ROTATION.
        assertEquals(background.getPath(), ((com.xiaopo.flying.sticker.DrawableSticker) layers.get(0)).imagePath);
        app.sticker2.TextSticker hello = (app.sticker2.TextSticker) layers.get(1);
        assertEquals("Hello", hello.text);
        assertEquals(30f, hello.fillPaint.getTextSize(), 0.1f);
        assertEquals(10f, hello.getRotation(), 0.01f);
    }

    /** A design saved without a picture (the export keeps "null" as its path) reopens on the plain canvas. */
    @Test
    public void myDesignsReopensDesignWithoutPictureOnPlainCanvas() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // tEMP_PATH is the four-letter text null, not a Java null.
        db.insertTemplate(savedDesign("null"));
        db.close();
        WorkDesignActivity activity = openMyDesigns();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class, next).setup().get();
        AppStart.run(300);
        assertEquals("16:9", editor.ratio);
        // The ratio still comes from the design, while the background view is left without a
        // drawable.
        assertEquals(null, editor.binding.backgroundImg.getDrawable());
    }

    /** A design whose thumbnail is kept as picture data (a "raw" BitmapDataObject file) shows that picture. */
    @Test
    public void myDesignsShowsThumbnailKeptAsPictureData() throws Exception {
        // A solid red 40 by 30 picture is PNG-encoded into the data object's byte array and
        // written to a file with Java serialisation. A red pixel at (0, 0) then shows that this
        // picture reached the list.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDataObject data = new BitmapDataObject();
        data.imageByteArray = png.toByteArray();
        // outside the app's folders, whose paths hold "thumb" (the package name) and so take the file branch
        File raw = File.createTempFile("raw", ".dat");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(raw))) {
            out.writeObject(data);
        }
        TemplateInfo template = savedDesign("null");
        // The thumbnail path names the serialised file, so the list has to decode it as picture
        // data.
        template.tHUMB_URI = raw.getPath();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertTemplate(template);
        db.close();
        WorkDesignActivity activity = openMyDesigns();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.image);
        UnsplashPickerTest.waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        assertEquals(Color.RED, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** Error path: with no saved design the screen says so. */
    @Test
    public void myDesignsWithoutDesignsSaysNoDesigns() throws Exception {
        // With no rows, loading still ends: the progress bar is gone and the empty text shows
        // R.string.NoDesigns.
        WorkDesignActivity activity = openMyDesigns();
        assertEquals(activity.getString(R.string.NoDesigns), activity.binding.emptyText.getText().toString());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    /** Opens the editor on a background, adds a "Hello" text layer, taps Save and picks choice. */
    private CreateLogoActivity editorWithTextSaving(int choice) throws Exception {
        // The background is written to the cache folder and reaches the editor as a file URI in
        // profile, with an empty hex.
        File background = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class)
                .putExtra("ratio", "16:9").putExtra("profile", Uri.fromFile(background).toString()).putExtra("hex", "");
        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class, open).setup().get();
        for (int i = 0; i < 100 && editor.currentBitmap == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // add_text opens the text dialog, and text_done adds Hello as the canvas's first and only
        // layer.
        editor.findViewById(R.id.add_text).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.text_input)).setText("Hello");
        textDialog.findViewById(R.id.text_done).performClick();
        // Locking that layer lets the save tests check that the lock flag is stored with the row.
        editor.binding.mainRel.stickers.get(0).locked = true;
        editor.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The chosen item is clicked through its adapter view. The tests pass 1 to export and
        // share, and 2 to keep the design in My designs.
        choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
        return editor;
    }

    /** Save to My designs keeps the design with its text row, exports nothing and closes the editor. */
    @Test
    public void saveToMyDesignsKeepsDesignAndCloses() throws Exception {
        // Registered before the editor is built, so any export would show up as a row.
        FakeMediaStore.register();
        CreateLogoActivity editor = editorWithTextSaving(2);
        // Saving to My designs finishes the editor; the test waits up to 100 passes of 20 ms for
        // that.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.isFinishing());
        // No media row means nothing was exported.
        assertEquals(0, FakeMediaStore.rows.size());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        TemplateInfo saved = db.getTemplates("USER").get(0);
        assertTrue(new File(saved.tHUMB_URI).exists());
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = ?", new String[]{String.valueOf(saved.tEMPLATE_ID)});
        assertEquals(1, cursor.getCount());
        // the row keeps the layer's whole state, its lock too
        cursor.moveToFirst();
        // LOCK_UNLOCK is 1 because the layer was locked before saving.
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("LOCK_UNLOCK")));
        cursor.close();
        db.close();
    }

    /** Save exports the canvas as JPG (image/jpeg) to DCIM/VividThumbnailMaker, keeps the design with its text row, then shares. */
    @Test
    public void saveExportsKeepsDesignAndOpensShareScreen() throws Exception {
        FakeMediaStore.register();
        CreateLogoActivity editor = editorWithTextSaving(1);
        Intent next = null;
        // The share screen only starts after the export and the save, so the started-activity
        // queue is polled for up to 200 passes of 20 ms.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, FakeMediaStore.rows.size());
        // The single media row records the DCIM relative path and a JPEG MIME type, and the share
        // screen is given the same URI as editor.savedUri.
        assertEquals("DCIM/VividThumbnailMaker", FakeMediaStore.rows.get(0).getAsString("relative_path"));
        assertEquals("image/jpeg", FakeMediaStore.rows.get(0).getAsString("mime_type"));
        assertEquals(editor.savedUri, next.getParcelableExtra("uri"));
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        TemplateInfo saved = db.getTemplates("USER").get(0);
        assertEquals("16:9", saved.rATIO);
        // Exporting also keeps the design: its ratio, a thumbnail file on disk, and the text row
        // with Hello at column 2.
        assertTrue(new File(saved.tHUMB_URI).exists());
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = ?", new String[]{String.valueOf(saved.tEMPLATE_ID)});
        assertTrue(cursor.moveToFirst());
        assertEquals("Hello", cursor.getString(2));
        cursor.close();
        db.close();
    }

    /** The delete button asks first (delete_popup); Delete removes the design's rows and thumbnail. */
    @Test
    public void myDesignsDeletesAfterConfirm() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // An empty thumbnail file is created so that its removal can be checked.
        File thumb = new File(RuntimeEnvironment.getApplication().getFilesDir(), "thumb_1.png");
        thumb.createNewFile();
        TemplateInfo template = new TemplateInfo();
        template.tYPE = "USER";
        template.rATIO = "1:1";
        template.tHUMB_URI = thumb.getPath();
        long id = db.insertTemplate(template);
        TextInfo text = new TextInfo();
        text.TEMPLATE_ID = (int) id;
        db.insertTextRow(text);
        WorkDesignActivity activity = openMyDesigns();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // imgDeletePoster only opens the confirm dialog; nothing is removed until btnDelete is
        // tapped.
        list.getChildAt(0).findViewById(R.id.imgDeletePoster).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting empties the adapter, removes the template and its text rows, and deletes the
        // thumbnail file.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, db.getTemplates("USER").size());
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = ?", new String[]{String.valueOf(id)});
        assertEquals(0, cursor.getCount());
        cursor.close();
        assertTrue(!thumb.exists());
        db.close();
    }
}
