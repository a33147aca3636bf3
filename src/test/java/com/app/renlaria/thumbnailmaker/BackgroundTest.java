/*
 * Drives the background screens under Robolectric and checks each way a background reaches the
 * editor, using the categories and pictures served by the content server that ContentServerTest
 * provides. Every path ends in crop, which plays the uCrop screen the activity asked for and feeds
 * its result back. The tests then read the crop's width, height and output URI, and the extras the
 * next screen was started with. idleUntil polls the main looper while work off the main thread
 * finishes. grantStorageAndCamera runs before the picker buttons are tapped; without those
 * permissions Dexter starts its own permission activity, as the denied-permission test shows.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.CategoryListFragment;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto;
import com.elnofen.pickerandroid.photopicker.data.UnsplashUrls;
import com.elnofen.pickerandroid.photopicker.data.UnsplashUser;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import host.ContentServerTest;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends ContentServerTest {

    /**
     * Polls done up to 200 times. Each pass moves the main looper clock on by 100 ms, so delayed
     * posts fire, and sleeps 25 ms of real time so work off the main thread can finish. That
     * allows about 5 s of real time and 20 s of looper time before the final assert fails the
     * test.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static void grantStorageAndCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow, so every activity built afterwards sees them; these
        // are the same three that the denied-permission test takes away.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** Runs the crop screen the activity asked for, taps its crop button and hands the result back. */
    static Intent crop(Activity activity, String ratioTag) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // The request may only be queued after posted work runs, so it is peeked until present and
        // only then taken off the queue.
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // The crop screen is built from the very intent the activity sent, so it gets the source,
        // output URI and aspect ratio options that the activity chose.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        View root = cropScreen.getWindow().getDecorView();
        // A null ratioTag keeps whatever ratio the request set. Otherwise the preset view carrying
        // that tag is tapped first, which is needed when the crop is not locked to a ratio.
        if (ratioTag != null) {
            root.findViewWithTag(ratioTag).performClick();
        }
        // Tapping the view tagged crop sets the crop screen's result code and intent, which are
        // then read from its shadow.
        root.findViewWithTag("crop").performClick();
        Intent result = shadowOf(cropScreen).getResultIntent();
        // Hands the crop's result back under the original request intent so the caller's
        // onActivityResult runs. The looper is then idled so the work it posts, such as starting
        // the editor, happens before crop returns.
        shadow.receiveResult(request.intent, shadowOf(cropScreen).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void serverBackgroundForNewDesignReachesEditor() throws Exception {
        grantStorageAndCamera();
        BGImageActivity activity = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.background_recyclerview);
        // The sections list only fills once the categories arrive from the content server; the
        // sample catalogue gives two sections.
        idleUntil(() -> sections.getAdapter() != null && sections.getChildCount() > 0);
        assertEquals(2, sections.getAdapter().getItemCount());

        RecyclerView strip = sections.getChildAt(0).findViewById(R.id.recyclerView);
        // Taps the first picture in the first section's strip, which starts the crop.
        strip.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent cropped = crop(activity, null);
        // ImageWidth is the width uCrop reports for the cropped picture.
        assertEquals(64, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's ratio is the crop's own width and height joined by a colon and not reduced:
        // 64 by 36 gives 64:36.
        assertEquals("64:36", editor.getStringExtra("ratio"));
        assertTrue(editor.getBooleanExtra("loadUserFrame", false));
        // profile carries the cropped file's URI as text, and hex stays empty because the
        // background is a picture, not a colour.
        assertEquals(cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri").toString(), editor.getStringExtra("profile"));
        assertEquals("", editor.getStringExtra("hex"));
    }

    /**
     * Same setup as the first test: permissions granted, picker built and sections waited for, so
     * the later tests start on a filled screen.
     */
    static BGImageActivity openBackgrounds() throws InterruptedException {
        grantStorageAndCamera();
        BGImageActivity activity = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.background_recyclerview);
        idleUntil(() -> sections.getAdapter() != null && sections.getChildCount() > 0);
        return activity;
    }

    @Test
    public void backgroundChangedFromEditorReplacesTheCanvasBackground() throws Exception {
        grantStorageAndCamera();
        // The editor opens on a 16:9 canvas with an empty profile and a white hex colour.
        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class).putExtra("ratio", "16:9")
                        .putExtra("loadUserFrame", true).putExtra("profile", "").putExtra("hex", "#FFFFFF")).setup().get();
        editor.findViewById(R.id.bt_bg).performClick();
        // bt_bg starts the background screen for a result and passes the canvas ratio to it as
        // isRatio.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("16:9", request.intent.getStringExtra("isRatio"));

        BackgroundForEditActivity activity = Robolectric.buildActivity(BackgroundForEditActivity.class, request.intent)
                .setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvImageList);
        idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // the grid holds the whole first category, its first item first
        assertEquals(activity.imageList, activity.imageAdapter.getItems());
        // cv_category is the tappable card of the grid's first picture.
        grid.getChildAt(0).findViewById(R.id.cv_category).performClick();
        Intent cropped = crop(activity, null);
        assertEquals(64, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        // A 64 by 36 result keeps the canvas's 16:9 shape: 64 × 9 / 16 = 36.
        assertEquals(36, cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0));

        // Unlike the new-design path, this screen does not start the editor. It finishes with
        // RESULT_OK and puts the crop's output URI in the result data.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri"), result.getData());
        assertEquals("", result.getStringExtra("hex"));

        // Feeding that result to the editor makes it load the new background. currentBitmap is
        // polled because the load only completes after receiveResult returns.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        idleUntil(() -> editor.currentBitmap != null);
        // profile is replaced by the new URI text, and the canvas bitmap takes the cropped width.
        assertEquals(result.getData().toString(), editor.profile);
        assertEquals(64, editor.currentBitmap.getWidth());
    }

    @Test
    public void colourCropIsLockedToTheCanvasRatioElseOffersThePresets() throws Exception {
        BGImageActivity activity = openBackgrounds();
        // btnColorPicker opens a colour dialog; its positive button confirms the colour and moves
        // on to the crop.
        activity.findViewById(R.id.btnColorPicker).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While the shared canvas size is set, the crop request is locked to it, with 1280 by 720
        // as its aspect ratio, so no preset has to be tapped.
        ShadowActivity.IntentForResult locked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1280f, locked.intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0);
        assertEquals(720f, locked.intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);

        // reset clears the shared canvas size. After that, the same flow offers ratio presets and
        // the test picks the one tagged 16:9.
        AppMainApplication.instance.getRefViewHold().reset();
        activity.findViewById(R.id.btnColorPicker).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent cropped = crop(activity, "16:9");
        assertEquals(720, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        // The 16:9 preset over a 720-wide crop gives a height of 720 × 9 / 16 = 405.
        assertEquals(405, cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // A colour background sends its colour as hex, written as # followed by six upper-case hex
        // digits. The ratio is again the crop's width:height, unreduced.
        assertTrue(editor.getStringExtra("hex").matches("#[0-9A-F]{6}"));
        assertEquals("720:405", editor.getStringExtra("ratio"));
    }

    @Test
    public void seeMoreListsACategoryPagesItAndCropsAPick() throws Exception {
        BGImageActivity activity = openBackgrounds();
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.background_recyclerview);
        // img_more is the first section's see-more button. It adds a CategoryListFragment under
        // the tag back_category_from, which is polled for because it appears only after posted
        // work runs.
        sections.getChildAt(0).findViewById(R.id.img_more).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("back_category_from") != null);
        CategoryListFragment list = (CategoryListFragment) activity.getSupportFragmentManager().findFragmentByTag("back_category_from");
        RecyclerView grid = (RecyclerView) list.getView().findViewById(R.id.overlay_artwork);
        // The first page holds 16 items. Scrolling past the end makes the scroll listener load the
        // next page, which brings the total to 20.
        assertEquals(16, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 10000);
        idleUntil(() -> grid.getAdapter().getItemCount() == 20);
        // The listener's loading flag is expected back at false once the new page has been added.
        assertEquals(false, list.scrollListener.isLoading);

        // A pick from the full list goes through the same crop as a picture from the strip.
        grid.getChildAt(0).findViewById(R.id.main).performClick();
        assertEquals(64, crop(activity, null).getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
    }

    @Test
    public void deniedStoragePermissionOffersTheAppSettings() throws Exception {
        // The activity is built before the permissions are denied, so only the tap below meets the
        // denial.
        BGImageActivity activity = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // With storage denied, the gallery button goes through Dexter, whose DexterActivity is
        // started outside this activity; its intent is therefore read from the application's
        // shadow.
        activity.findViewById(R.id.btnGalleryPicker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity ask = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // Answers every permission the DexterActivity requested with -1, the value of
        // PackageManager.PERMISSION_DENIED, as if the user refused them all.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, -1);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();

        // The settings offer is an AndroidX AlertDialog, unlike the platform dialog of the colour
        // picker.
        androidx.appcompat.app.AlertDialog settings = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its positive button opens the app details settings for a result, with data made of
        // package: followed by the app's package name.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.getDataString());
    }

    @Test
    public void cameraPictureReachesTheCropThroughTheFileProvider() throws Exception {
        BGImageActivity activity = openBackgrounds();
        // btnTakePicture starts the camera for a result and passes an EXTRA_OUTPUT URI from the
        // app's FileProvider authority.
        activity.findViewById(R.id.btnTakePicture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra("output");
        assertEquals("com.app.renlaria.thumbnailmaker.provider", output.getAuthority());
        // The test plays the camera. It writes a 90 by 90 JPEG through the content resolver to
        // that URI and returns RESULT_OK with no data, since the picture is already at the output
        // URI.
        Bitmap picture = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent cropped = crop(activity, null);
        assertEquals(90, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        // The crop places a 16:9 window over the square picture: 90 × 9 / 16 = 50.625, reported as
        // 51.
        assertEquals(51, cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0));
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsplashPhotoForTheEditorIsCroppedAtTheCanvasRatio() throws Exception {
        // Opens the background screen as an editor with a 1:1 canvas would.
        BackgroundForEditActivity activity = Robolectric.buildActivity(BackgroundForEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundForEditActivity.class).putExtra("isRatio", "1:1"))
                .setup().get();
        activity.findViewById(R.id.ivUnsplash).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UnsplashPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Every size URL of the photo points at one image on the content server, so whichever size
        // the screen downloads, it gets the same file.
        String url = content.base() + "images/background/bg3.png";
        ArrayList<UnsplashPhoto> photos = new ArrayList<>();
        photos.add(new UnsplashPhoto("p1", 64, 36, new UnsplashUrls(url, url, url, url, url), new UnsplashUser("u")));
        // The picker returns its selection as an ArrayList of photos under EXTRA_PHOTOS.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_PHOTOS", photos));
        Intent cropped = crop(activity, null);
        assertEquals(36, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        // The photo is declared as 64 by 36. A 1:1 crop of it is bounded by the height, so it
        // comes out 36 by 36.
        assertEquals(36, cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0));
        // As in the editor flow, the screen's result data is the crop's output URI.
        assertEquals(cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri"), shadowOf(activity).getResultIntent().getData());
    }
}
