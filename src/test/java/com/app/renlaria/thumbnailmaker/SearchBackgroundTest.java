/*
 * Drives the background search flow under Robolectric against a stub search server, which is
 * started once for the class from the stubs/data/search directory and closed after it. The search
 * helper types a query into the background screen's box and builds the search screen from the
 * intent that box starts. The tests then check three things: suggestions for typed text, a picked
 * result going through the crop screen into the editor, and the message for a query with no
 * result. All waiting goes through waitFor from UnsplashPickerTest, which advances the main looper
 * between checks.
 */
package com.app.renlaria.thumbnailmaker;

import static com.app.renlaria.thumbnailmaker.UnsplashPickerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;
import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import host.AppStart;
import host.SearchServer;
import host.ContentServerTest;

@RunWith(RobolectricTestRunner.class)
public class SearchBackgroundTest extends ContentServerTest {
    /**
     * Static so that the class-level start and stop hooks share one server across all three tests.
     */
    private static SearchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SearchServer.start(Path.of("stubs/data/search").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Types the query in the background screen's search box, submits it and opens the search screen it starts. */
    static SearchBackgroundActivity search(String query) {
        // The test's network state is set to Wi-Fi before the background screen exists.
        AppStart.connectWifi(RuntimeEnvironment.getApplication());
        BGImageActivity background = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        AutoCompleteSearchView box = background.findViewById(R.id.act_search_view);
        // Passing true submits the query rather than only filling the box, and that submit is what
        // starts the screen captured on the next line.
        box.setQuery(query, true);
        Intent intent = shadowOf(background).getNextStartedActivity();
        shadowOf(background).getNextStartedActivityForResult(); // the same start, listed with those for a result too
        assertEquals(query, intent.getStringExtra("query"));
        // Building from the captured intent gives the search screen the same query extra that was
        // just checked.
        return Robolectric.buildActivity(SearchBackgroundActivity.class, intent).setup().get();
    }

    @Test
    public void typedTextGetsSuggestions() throws Exception {
        BGImageActivity background = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        AutoCompleteSearchView box = background.findViewById(R.id.act_search_view);
        // The text is set on the inner suggestion field without submitting, so only suggestions
        // are fetched. The wait is on the adapter being set, not on a count.
        box.suggestionView.setText("textu");
        waitFor(() -> box.suggestionView.getAdapter() != null);
        // With the stub data, the prefix "textu" is expected to give exactly two suggestions, with
        // "blue water texture" first.
        assertEquals(2, box.suggestionView.getAdapter().getCount());
        assertEquals("blue water texture", box.suggestionView.getAdapter().getItem(0));
    }

    @Test
    public void pickedResultIsCroppedIntoTheEditor() throws Exception {
        SearchBackgroundActivity activity = search("wood texture");
        RecyclerView grid = activity.findViewById(R.id.rv_search);
        // The wait needs both a single item and a bound holder at position 0, because the click
        // needs the row's view and not only the adapter count.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Right after the click the progress dialog must already be up, before any crop screen has
        // been started.
        assertTrue(activity.progressDialog.dialog.isShowing());

        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Clicking the view tagged "crop" is expected to set the crop screen's result, which is
        // read back on the next line.
        cropScreen.getWindow().getDecorView().findViewWithTag("crop").performClick();
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        // The crop result is handed back to the search screen by hand, because Robolectric does
        // not route results between activities built separately.
        shadow.receiveResult(crop, shadowOf(cropScreen).getResultCode(), cropped);

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        Uri background = cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        assertEquals(background.toString(), editor.getStringExtra("profile"));
        assertTrue(new File(background.getPath()).length() > 0);
        // The ratio extra is the cropped width and height joined by a colon; for example, a 96 by
        // 96 crop gives "96:96".
        assertEquals(cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0) + ":"
                + cropped.getIntExtra("com.yalantis.ucrop.ImageHeight", 0), editor.getStringExtra("ratio"));
        // After handing off to the editor, the search screen is expected to finish itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void queryWithoutResultShowsTheMessage() throws Exception {
        SearchBackgroundActivity activity = search("zebra");
        TextView message = activity.findViewById(R.id.txt_message);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        // The message quotes the query back, so "zebra" gives No image found for "zebra", while
        // the grid stays empty.
        assertEquals("No image found for \"zebra\"", message.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_search)).getAdapter().getItemCount());
    }
}
