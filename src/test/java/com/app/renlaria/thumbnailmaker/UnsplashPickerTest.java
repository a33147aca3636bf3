/*
 * Tests the photo picker against a stub photo server, which is started once from
 * stubs/data/unsplash and closed after the class. The helpers build the picker and wait for its
 * first six photos, type a search, and poll with waitFor, which SearchBackgroundTest also uses.
 * The tests follow a searched photo back into the background screen and through the crop step.
 * They also check an empty search, the full-size view on a long press, and paging together with
 * the error toast for a refused access key.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto;
import com.elnofen.pickerandroid.photopicker.presentation.PhotoShowActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.UnsplashServer;
import host.ContentServerTest;

@RunWith(RobolectricTestRunner.class)
public class UnsplashPickerTest extends ContentServerTest {
    /**
     * A shared static created in the class-level hook, because the expected photo URLs below are
     * built from its base.
     */
    private static UnsplashServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = UnsplashServer.start(Path.of("stubs/data/unsplash").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Runs the main looper (debounce included) until the condition holds, for at most 5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 100 rounds moves the looper clock 100 ms and sleeps 50 ms, so the looper
        // may advance up to 10 s while real waiting stays around 5 s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The final assert makes a timeout fail the test.
        assertTrue(condition.getAsBoolean());
    }

    static Activity openPicker(Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(UnsplashPickerActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.unsplash_picker_recycler_view);
        // Six photos are the expected first load from the stub data, and the helper returns only
        // once all of them are in the grid.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        return activity;
    }

    static void search(Activity activity, String text) {
        // The search icon is clicked before the text is set. The search runs after a debounce,
        // which waitFor's clock advance lets pass.
        activity.findViewById(R.id.unsplash_picker_search_image_view).performClick();
        ((EditText) activity.findViewById(R.id.unsplash_picker_edit_text)).setText(text);
    }

    static Activity openPicker() throws InterruptedException {
        // Builds the picker from the starting intent its companion provides, passing false as the
        // flag.
        return openPicker(UnsplashPickerActivity.Companion.getStartingIntent(RuntimeEnvironment.getApplication(), false));
    }

    @Test
    public void searchedAndPickedPhotoBecomesTheBackground() throws Exception {
        BGImageActivity background = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        background.findViewById(R.id.ivUnsplash).performClick();
        // The Unsplash button starts the picker for a result. That intent is reused, so the picker
        // opened below is the one the background screen asked for.
        ShadowActivity.IntentForResult pick = shadowOf(background).getNextStartedActivityForResult();
        Activity activity = openPicker(pick.intent);
        RecyclerView grid = activity.findViewById(R.id.unsplash_picker_recycler_view);
        search(activity, "sunset");
        // Searching for "sunset" is expected to narrow the grid to one photo, and its holder must
        // be bound before it can be clicked.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<UnsplashPhoto> photos = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(UnsplashPickerActivity.EXTRA_PHOTOS);
        assertEquals(1, photos.size());
        // The regular URL is expected to be the stub server's base plus the file path with a
        // w=1080 query.
        assertEquals(server.base() + "files/anna-lee/red-sunset-beach.jpg?w=1080", photos.get(0).getUrls().getRegular());

        // The picker's result is passed back by hand, since the two activities are built
        // separately and Robolectric does not deliver it between them.
        shadowOf(background).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        Intent cropped = BackgroundTest.crop(background, null);
        // The crop step is expected to keep the photo's 96 pixel width.
        assertEquals(96, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        Intent editor = shadowOf(background).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the crop's output Uri, as a string, under "profile".
        assertEquals(cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri").toString(), editor.getStringExtra("profile"));
    }

    @Test
    public void searchWithoutMatchShowsNoResult() throws Exception {
        Activity activity = openPicker();
        RecyclerView grid = activity.findViewById(R.id.unsplash_picker_recycler_view);
        search(activity, "zebra");
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unsplash_picker_no_result_text_view).getVisibility());
        // With no match, the no-result text shows and the progress layout is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.unsplash_picker_progress_bar_layout).getVisibility());
    }

    @Test
    public void longPressShowsThePhotoFullSizeUntilTapped() throws Exception {
        Activity activity = openPicker();
        RecyclerView grid = activity.findViewById(R.id.unsplash_picker_recycler_view);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // A long press opens the full-size view instead of picking the photo.
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        Activity photo = Robolectric.buildActivity(PhotoShowActivity.class, show).setup().get();
        // A tap on the image layout closes the full-size view.
        photo.findViewById(R.id.image_show_layout).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void pagesFollowAndRefusedKeyShowsTheError() throws Exception {
        // With a page size of 4, openPicker still waits for 6 photos, so the grid has to load a
        // second page (4 plus 2) for the wait to pass.
        UnsplashPhotoPicker.INSTANCE.setPageSize(4);
        openPicker();

        // The key is changed on the shared picker instance, and a fresh picker is built without an
        // intent. The server is expected to refuse the key and the picker to show the toast "Error
        // 401".
        UnsplashPhotoPicker.INSTANCE.setAccessKey("wrong");
        Robolectric.buildActivity(UnsplashPickerActivity.class).setup();
        waitFor(() -> "Error 401".equals(ShadowToast.getTextOfLatestToast()));
    }
}
