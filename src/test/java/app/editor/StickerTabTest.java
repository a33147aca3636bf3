/*
 * Robolectric tests of the editor's sticker tabs. Each test opens a blank 1:1 canvas, taps the
 * sticker button, and waits until the catalogue has loaded into the tab pager. firstSticker
 * selects a tab, jumps the pager to it, and waits until that page's grid has bound its first cell.
 * The tests check the tab order, that tapping a sticker downloads it into the files folder and
 * adds one layer, and that failed downloads and a failed catalogue leave the editor usable. The
 * shared catalogue list is cleared after each test so that the next editor loads it again.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;
import host.ContentServerTest;

/** The editor's sticker catalogue tabs, from the content server stand-in's sample catalogue. */
@RunWith(RobolectricTestRunner.class)
public class StickerTabTest extends ContentServerTest {
    @After
    public void reset() {
        // The loaded catalogue is held statically, so it is cleared here to make each test fetch
        // it afresh.
        AppMainApplication.items = null;
    }

    /**
     * Unlike a plain idle(), idleFor advances the looper clock 25 ms per round, so delayed posts
     * also run. There are up to 200 rounds, and the final assert fails on timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A blank canvas as the home screen's custom size opens the editor; then its sticker button. */
    private static CreateLogoActivity editor() throws InterruptedException {
        // The editor loads stickers over the network, so the device is given a Wi-Fi connection
        // first.
        AppStart.connectWifi(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class)
                .putExtra("ratio", "1:1").putExtra("loadUserFrame", false).putExtra("profile", "").putExtra("hex", "#FFFFFF");
        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class, intent).setup().get();
        editor.findViewById(R.id.add_sticker).performClick();
        // Both conditions are needed: the progress bar hides when loading ends, and the pager
        // adapter exists only once the tabs are built.
        idleUntil(() -> editor.binding.stickerProgress.getVisibility() == View.GONE && editor.binding.viewPager.getAdapter() != null);
        return editor;
    }

    /** The first sticker of a category tab, once its grid is shown. */
    private static View firstSticker(CreateLogoActivity editor, int tab) throws InterruptedException {
        editor.binding.tabs.getTabAt(tab).select();
        // Selecting the tab must move the pager to the same index.
        assertEquals(tab, editor.binding.viewPager.getCurrentItem());
        // the pager's smooth scroll does not run under Robolectric: land on the page at once
        editor.binding.viewPager.setCurrentItem(tab, false);
        // A one-element array lets the lambda hand the found grid back out.
        RecyclerView[] grid = new RecyclerView[1];
        idleUntil(() -> {
            // The page fragment is looked up by the tag "f" plus the tab index. Until the page and
            // its view exist, the lookup yields null and the loop keeps waiting.
            androidx.fragment.app.Fragment page = editor.getSupportFragmentManager().findFragmentByTag("f" + tab);
            grid[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycleViewSpiral);
            return grid[0] != null && grid[0].findViewHolderForAdapterPosition(0) != null;
        });
        return grid[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_category);
    }

    @Test
    public void tappedStickerIsDownloadedAndAddedAsLayer() throws Exception {
        CreateLogoActivity editor = editor();
        // "MY PICK", then the catalogue in the splash's order (reversed)
        assertEquals(3, editor.binding.tabs.getTabCount());
        assertEquals("MY PICK", editor.binding.tabs.getTabAt(0).getText());
        assertEquals("Shapes", editor.binding.tabs.getTabAt(1).getText());
        assertEquals("Basic", editor.binding.tabs.getTabAt(2).getText());

        // Tab 2 is "Basic". Its first sticker is saved under cat/3/red_dot.png in the app's files
        // folder, and that file becomes the single layer's image path.
        firstSticker(editor, 2).performClick();
        idleUntil(() -> editor.binding.mainRel.stickers.size() == 1);
        File file = new File(((DrawableSticker) editor.binding.mainRel.stickers.get(0)).imagePath);
        assertEquals(new File(editor.getFilesDir(), "cat/3/red_dot.png"), file);
        assertTrue(file.length() > 0);
    }

    @Test
    public void failedDownloadAddsNothingAndFailedCatalogueLeavesMyPick() throws Exception {
        CreateLogoActivity editor = editor();
        // Image downloads now point at a path the server does not have, so the sticker request
        // fails.
        AppMainApplication.imageUrl = content.base() + "gone/";
        View sticker = firstSticker(editor, 1);
        sticker.performClick();
        idleUntil(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, editor.binding.mainRel.stickers.size());
        // After the failure the cell's progress spinner is hidden again and no layer was added.
        assertEquals(View.GONE, ((View) sticker.findViewById(R.id.progressBar1)).getVisibility());
        // the failed download frees the grid for the next one
        ShadowToast.reset();
        sticker.performClick();
        idleUntil(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));

        // With the catalogue address broken as well, a fresh editor builds only the MY PICK tab.
        AppMainApplication.baseUrl = content.base() + "gone/";
        CreateLogoActivity offline = editor();
        assertEquals(1, offline.binding.tabs.getTabCount());
        assertEquals("MY PICK", offline.binding.tabs.getTabAt(0).getText());
    }
}
