/*
 * Checks the My images list and the share screen against pictures written into the media store
 * during each test. Each test first registers FakeMediaStore and grants image read access.
 * savePicture then inserts a row and writes a small PNG to it, returning the row's Uri. The list
 * must show only pictures under DCIM/VividThumbnailMaker, open the share screen for a tapped one,
 * and show its empty text when there are none. The share screen must load the image, offer it
 * through a chooser, and go home while clearing the task.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.app.renlaria.thumbnailmaker.activity.ShareImageActivity;
import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import host.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SharedPicturesTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Registered before each test and ahead of any insert, since savePicture and the screens
        // under test reach MediaStore through the content resolver.
        FakeMediaStore.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private Uri savePicture(String relativePath) throws Exception {
        // Every picture gets the same display name, so two saved pictures differ only by
        // RELATIVE_PATH, which is what the list test relies on.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Photo_1.png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            // A blank 40 by 30 ARGB_8888 bitmap is enough content. PNG is lossless, so the quality
            // value 100 has no effect on the bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** My images lists the exported pictures; a tap opens the share screen with that picture. */
    @Test
    public void myImagesOpensPictureInShareScreen() throws Exception {
        Uri saved = savePicture("DCIM/VividThumbnailMaker");
        // This second picture lies outside the app's folder and must not be listed, so the
        // expected count below is 1, not 2.
        savePicture("DCIM/Other");
        WorkFlyerActivity activity = Robolectric.buildActivity(WorkFlyerActivity.class).setup().get();
        // Idling the main looper lets the list's load post its results before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding().recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding().emptyText.getVisibility());
        // RecyclerView creates no child views until it is measured and laid out, so a 1080 by 1920
        // pass is needed before the first row can be clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first child of the first row must start the share screen with the saved Uri
        // under "uri" and "Gallery" under "way".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved, next.getParcelableExtra("uri"));
        assertEquals("Gallery", next.getStringExtra("way"));
    }

    /** Error path: no exported pictures leaves the list without an adapter and the empty text shown. */
    @Test
    public void myImagesWithoutPicturesShowsEmptyList() {
        WorkFlyerActivity activity = Robolectric.buildActivity(WorkFlyerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no picture under the app's folder the adapter is never set, so it stays null rather
        // than becoming an empty adapter.
        assertEquals(null, activity.binding().recyclerView.getAdapter());
        assertEquals(View.VISIBLE, activity.binding().emptyText.getVisibility());
    }

    /** The share screen shows the picture, shares it as a stream and goes home clearing the task. */
    @Test
    public void shareScreenSharesAndGoesHome() throws Exception {
        Uri saved = savePicture("DCIM/VividThumbnailMaker");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImageActivity.class).putExtra("uri", saved);
        ShareImageActivity activity = Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
        // Polls for at most 100 rounds, each advancing the looper clock 20 ms and sleeping 20 ms,
        // so the image gets about 2 s of real time to load before the assert below fails.
        for (int i = 0; i < 100 && activity.binding.image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull(activity.binding.image.getDrawable());

        activity.findViewById(R.id.btnShareMore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing wraps an ACTION_SEND in a chooser, and the inner intent carries the saved Uri as
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The print button is only clicked and nothing is asserted, so this step checks only that
        // the click does not throw.
        activity.findViewById(R.id.btn_print).performClick();

        activity.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested as a single bit, so other flags on the intent do not
        // affect the check.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
