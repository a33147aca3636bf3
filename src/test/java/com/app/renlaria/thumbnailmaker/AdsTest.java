/*
 * Robolectric tests of how the config's ads type drives each ad place: the banner on the
 * background and share screens, the home list's ad row, and the interstitial after a background
 * crop. Each test puts the sample config into the static holder with config, then builds the
 * screens and checks what each place shows. For house ads, houseAdOpensStore matches the shown
 * title against the config's custom items and checks that Install opens that item's store page.
 * Whatever the ads type, picking a background must still end by starting the editor. The last test
 * checks the app-open ad state when the app returns to the foreground.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.app.renlaria.thumbnailmaker.activity.ShareImageActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.AppInfoHolder;
import app.model.AppItem;
import app.model.AppResponse;
import host.ContentServerTest;

/** The config's ads_type picks what the ad places show. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends ContentServerTest {
    @After
    public void forgetConfig() {
        // The config is static, so it is cleared to keep one test's ads type out of the next test.
        AppInfoHolder.appInfo = null;
    }

    /** The app config as the splash stores it, with the ads_type under test. */
    private static void config(String adsType) throws Exception {
        // The sample config is read from a path relative to the working folder, and its first
        // entry is used.
        AppResponse response = new Gson().fromJson(Files.readString(Path.of("stubs/data/content/getApps.json")), AppResponse.class);
        AppInfoHolder.appInfo = response.getData().get(0);
        AppInfoHolder.appInfo.setAdsType(adsType);
    }

    /** The house ad in ad shows an item of the config, and its Install opens that item's store page. */
    private static void houseAdOpensStore(View ad) {
        CharSequence title = ((TextView) ad.findViewById(R.id.txtappname)).getText();
        // The get() throws if no config item has the shown title, which fails the test.
        AppItem item = AppInfoHolder.appInfo.getCustom().stream().filter(i -> i.getTitle().contentEquals(title)).findFirst().get();
        ad.findViewById(R.id.btninstall).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + item.getPackageName(), store.getDataString());
    }

    /** The home rows: the header, the three sample categories, then an ad row where ads show. */
    private static RecyclerView homeRows() throws Exception {
        // The rows are laid out at 1080 × 8000 so that every row, including the ad row, is bound
        // and can be found.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)).setup().get();
        BackgroundTest.idleUntil(() -> home.homeAdapter != null);
        RecyclerView rows = home.binding.contentRecycler;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        return rows;
    }

    private static View homeAdRow() throws Exception {
        // Position 4 follows the header at 0 and the three categories at 1 to 3.
        return homeRows().findViewHolderForAdapterPosition(4).itemView;
    }

    /** The banner place of a screen that shows one. */
    private static ViewGroup banner(Class<? extends Activity> screen) {
        // The activity is fully set up, so the banner place is already filled according to the
        // current config.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get().findViewById(R.id.rl_ad);
    }

    /** Picks the first server background for a new design and crops it; returns the screen. */
    private static BGImageActivity pickBackground() throws Exception {
        // The background screen needs storage and camera permissions before it lists anything.
        BackgroundTest.grantStorageAndCamera();
        BGImageActivity activity = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.background_recyclerview);
        BackgroundTest.idleUntil(() -> sections.getChildCount() > 0);
        ((RecyclerView) sections.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0)
                .findViewById(R.id.imageView).performClick();
        // Picking and cropping is what leads to the interstitial place and then the editor.
        BackgroundTest.crop(activity, null);
        return activity;
    }

    @Test
    public void houseAdsShowConfigItemsAndInstallOpensStore() throws Exception {
        config("3");
        houseAdOpensStore(banner(BackgroundForEditActivity.class));
        houseAdOpensStore(banner(ShareImageActivity.class));
        houseAdOpensStore(homeAdRow());

        BGImageActivity activity = pickBackground();
        View interstitial = activity.findViewById(R.id.frameLayoutCustomAd);
        // With ads type "3", the interstitial frame is visible after the crop and holds a house
        // ad.
        assertEquals(View.VISIBLE, interstitial.getVisibility());
        houseAdOpensStore(interstitial);
        interstitial.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, interstitial.getVisibility());
        // The editor starts only after the interstitial is closed.
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noneHidesEveryPlace() throws Exception {
        config("4");
        assertEquals(View.GONE, banner(BackgroundForEditActivity.class).getVisibility());
        assertEquals(View.GONE, banner(ShareImageActivity.class).getVisibility());
        // With ads type "4", the list has only the header and three categories, with no ad row.
        assertEquals(4, homeRows().getAdapter().getItemCount());

        BGImageActivity activity = pickBackground();
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayoutCustomAd).getVisibility());
        // With no interstitial, the crop goes straight on to the editor.
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void admobAndFacebookGoThroughTheStandIns() throws Exception {
        config("1");
        ViewGroup banner = banner(ShareImageActivity.class);
        // With ads type "1", the banner's first child becomes an AdView, and the wait lasts until
        // that AdView has content.
        BackgroundTest.idleUntil(() -> banner.getChildAt(0) instanceof AdView && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ViewGroup admobRow = (ViewGroup) homeAdRow();
        BackgroundTest.idleUntil(() -> admobRow.getChildAt(0) instanceof UnifiedNativeAdView);
        BGImageActivity activity = pickBackground();
        // Here the editor starts only after a delay, so the test waits until an activity start is
        // recorded.
        BackgroundTest.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The config can be switched mid-test, because each screen reads it when built.
        config("2");
        assertEquals(View.VISIBLE, banner(BackgroundForEditActivity.class).getVisibility());
        View facebookRow = homeAdRow();
        // With ads type "2", the home ad row is ready once its native_ad_title view exists.
        BackgroundTest.idleUntil(() -> facebookRow.findViewById(R.id.native_ad_title) != null);
        BGImageActivity fbActivity = pickBackground();
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(fbActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        // Android starts lifecycle-process's provider with the app; Robolectric only on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.app.renlaria.thumbnailmaker.lifecycle-process");
        // Every value adShowState emits is recorded. observeForever needs no lifecycle owner.
        List<Boolean> shown = new ArrayList<>();
        AppOpenManager.adShowState.observeForever(shown::add);
        ActivityController<ShareImageActivity> screen = Robolectric.buildActivity(ShareImageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Going to the background must not show an ad, even after a second has passed.
        assertEquals(List.of(), shown);
        screen.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Coming back to the foreground emits true and then false, and nothing else.
        assertEquals(List.of(true, false), shown);
    }
}
