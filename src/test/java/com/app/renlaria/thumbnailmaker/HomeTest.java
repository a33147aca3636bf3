/*
 * Checks the home screen and the canvas size choices under Robolectric against the sample
 * catalogue on the content server. home waits until the category data has given the content list a
 * HomeAdapter. row forces a measure and a layout so that view holders exist before one is tapped
 * or read. The size test reads the application's shared PreviewViews, which the size dialogs fill
 * in before the next screen starts.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.PosterGridFragment;
import app.model.PosterTemplate;
import app.model.PreviewViews;
import app.renlaria.adapter.HomeAdapter;
import app.renlaria.adapter.MenuAdapter;
import app.renlaria.adapter.PosterAdapter2;
import host.ContentServerTest;

/** The home screen and the canvas sizes, from the content server stand-in's sample catalogue. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ContentServerTest {

    /**
     * Unlike BackgroundTest's version, this one only runs tasks that are already due and never
     * moves the looper clock on, so delayed posts keep waiting. It still gives up after 200 passes
     * of 25 ms.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen as the splash's Start opens it, once the categories have arrived. */
    private static NewHomeActivity home() throws InterruptedException {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)).setup().get();
        // The content list only gets a HomeAdapter once the categories have arrived.
        idleUntil(() -> home.binding.contentRecycler.getAdapter() instanceof HomeAdapter);
        return home;
    }

    /**
     * Lays the list out at exactly 1080 by 4000 pixels, so the RecyclerView binds holders for the
     * positions that fit. A list that was never laid out has no holders, and the lookup would
     * return null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeListsServerCategoriesAndSeeAllListsTheCategory() throws Exception {
        NewHomeActivity home = home();
        MenuAdapter chips = (MenuAdapter) home.binding.recyclerView.getAdapter();
        // The sample catalogue yields four chips; the third, at index 2, is gaming.
        assertEquals(4, chips.getItemCount());
        assertEquals("gaming", ((PosterTemplate) chips.menuList.get(2)).text);
        HomeAdapter rows = home.homeAdapter;
        // Item 0 of the home rows is the marker first; its row holds img_create, the button the
        // size test taps.
        assertEquals("first", rows.items.get(0));
        assertEquals(4, rows.getItemCount());
        // Row 2 is the gaming category: its strip shows six of its fourteen posters.
        RecyclerView.ViewHolder gaming = row(home.binding.contentRecycler, 2);
        assertEquals("Gaming", ((TextView) gaming.itemView.findViewById(R.id.snapTextView)).getText().toString());
        RecyclerView strip = gaming.itemView.findViewById(R.id.recyclerView);
        assertEquals(6, strip.getAdapter().getItemCount());
        // Its first thumbnail comes from the image host.
        ImageView thumbnail = row(strip, 0).itemView.findViewById(R.id.imageView);
        idleUntil(() -> thumbnail.getDrawable() != null);

        // Tapping a category chip lists that category's posters.
        row(home.binding.recyclerView, 3).itemView.performClick();
        // Chip 3 swaps the content list's adapter for a PosterAdapter2 holding that category's
        // three posters, and chip 0 swaps the HomeAdapter back in.
        assertEquals(3, home.binding.contentRecycler.getAdapter().getItemCount());
        assertTrue(home.binding.contentRecycler.getAdapter() instanceof PosterAdapter2);
        row(home.binding.recyclerView, 0).itemView.performClick();
        assertTrue(home.binding.contentRecycler.getAdapter() instanceof HomeAdapter);

        // "See all" opens the category's poster list; scrolled to its end it shows the loading
        // row, which goes again once the page step finds every poster listed.
        row(home.binding.contentRecycler, 2).itemView.findViewById(R.id.img_more).performClick();
        // The poster list is a PosterGridFragment placed in overlayLayout, which is shown over the
        // home rows.
        shadowOf(Looper.getMainLooper()).idle();
        PosterGridFragment grid = (PosterGridFragment) home.getSupportFragmentManager().findFragmentById(R.id.overlayLayout);
        assertNotNull(grid);
        assertEquals(View.VISIBLE, home.binding.overlayLayout.getVisibility());
        RecyclerView list = grid.getRecyclerView();
        assertEquals(14, list.getAdapter().getItemCount());
        // Laying the list out first gives scrollBy children to move, so the end-of-list check can
        // fire.
        row(list, 0);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, list.getAdapter().getItemCount());
        // Three seconds of looper time let the delayed page step run and drop the loading row,
        // taking the count from 15 back to 14.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(14, list.getAdapter().getItemCount());

        // Back closes the list and shows the home rows again.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.binding.overlayLayout.getVisibility());
    }

    @Test
    public void sizePresetAndCustomSizeSetTheCanvasAndGoOn() throws Exception {
        NewHomeActivity home = home();
        // The shared canvas size that the size choices write to.
        PreviewViews size = AppMainApplication.Companion.getInstance2().getRefViewHold();
        // img_create in the header row at position 0 opens the size dialog.
        row(home.binding.contentRecycler, 0).itemView.findViewById(R.id.img_create).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        // Next before a size is picked asks for one and goes nowhere.
        sizes.findViewById(R.id.btn_size_next).performClick();
        assertEquals("Select Ratio", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        sizes.findViewById(R.id.size_facebook_post).performClick();
        // The preset sets 1280 by 672 and stores the ratio reduced by their common factor of 32:
        // 1280 / 32 = 40 and 672 / 32 = 21. Its layer7 view becomes visible.
        assertEquals(1280, size.width);
        assertEquals(672, size.height);
        assertEquals("40:21", size.aspectRatio);
        assertEquals(View.VISIBLE, sizes.findViewById(R.id.layer7).getVisibility());
        sizes.findViewById(R.id.btn_size_next).performClick();
        // With a size chosen, Next opens the background screen.
        assertEquals(BGImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The custom size: out of range shows its message and stays; in range opens the editor.
        row(home.binding.contentRecycler, 0).itemView.findViewById(R.id.img_create).performClick();
        // size_custom opens the custom size dialog, which is then read as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.size_custom).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText width = custom.findViewById(R.id.width);
        EditText height = custom.findViewById(R.id.height);
        width.setText("3200");
        height.setText("800");
        // 3200 is over the 3000-pixel width limit, so the check stops at the width. 99 then fails
        // the 100-pixel height minimum. Each failure shows its toast, keeps the dialog open and
        // starts nothing.
        custom.findViewById(R.id.done_button_custom).performClick();
        assertEquals("Width limit is 3000 pixels", ShadowToast.getTextOfLatestToast());
        width.setText("1200");
        height.setText("99");
        custom.findViewById(R.id.done_button_custom).performClick();
        assertEquals("Height must be at least 100 pixels", ShadowToast.getTextOfLatestToast());
        assertTrue(custom.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        height.setText("800");
        // Unlike a preset, the custom size goes straight to the editor. Its ratio is the typed
        // width and height unreduced, 1200:800 rather than 3:2, and both values are also written
        // to the shared size.
        custom.findViewById(R.id.done_button_custom).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("1200:800", editor.getStringExtra("ratio"));
        assertEquals(1200, size.width);
        assertEquals(800, size.height);
    }
}
