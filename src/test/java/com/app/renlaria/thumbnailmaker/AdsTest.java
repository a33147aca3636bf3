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
import com.app.renlaria.thumbnailmaker.activity.ShareImageActivity;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.AppInfoHolder;
import app.model.AppItem;
import app.model.AppResponse;
import host.ContentServer;

/** J18: the config's ads_type picks what the ad places show. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(Path.of("stubs/data/content").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void stopKoinAndForgetConfig() {
        org.koin.core.context.GlobalContext.INSTANCE.stop();
        AppInfoHolder.appInfo = null;
    }

    /** The app config as the splash stores it, with the ads_type under test. */
    private static void config(String adsType) throws Exception {
        AppResponse response = new Gson().fromJson(Files.readString(Path.of("stubs/data/content/getApps.json")), AppResponse.class);
        AppInfoHolder.appInfo = response.getData().get(0);
        AppInfoHolder.appInfo.setAdsType(adsType);
    }

    private static AppItem houseAd(View ad) {
        CharSequence title = ((TextView) ad.findViewById(R.id.txtappname)).getText();
        for (AppItem item : AppInfoHolder.appInfo.getCustom()) {
            if (item.getTitle().contentEquals(title)) {
                return item;
            }
        }
        throw new AssertionError("no house ad titled " + title);
    }

    /** The banner place of a screen that shows one. */
    private static ViewGroup banner(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get().findViewById(R.id.rl_ad);
    }

    /** Picks the first server background for a new design and crops it; returns the screen. */
    private static BGImageActivity pickBackground() throws Exception {
        BackgroundTest.grantStorageAndCamera();
        BGImageActivity activity = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.background_recyclerview);
        BackgroundTest.idleUntil(() -> sections.getChildCount() > 0);
        ((RecyclerView) sections.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0)
                .findViewById(R.id.imageView).performClick();
        BackgroundTest.crop(activity, null);
        return activity;
    }

    @Test
    public void houseAdsShowConfigItems() throws Exception {
        config("3");
        houseAd(banner(BackgroundForEditActivity.class));
        houseAd(banner(ShareImageActivity.class));

        BGImageActivity activity = pickBackground();
        View interstitial = activity.findViewById(R.id.frameLayoutCustomAd);
        assertEquals(View.VISIBLE, interstitial.getVisibility());
        houseAd(interstitial);
        interstitial.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, interstitial.getVisibility());
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noneHidesEveryPlace() throws Exception {
        config("4");
        assertEquals(View.GONE, banner(BackgroundForEditActivity.class).getVisibility());
        assertEquals(View.GONE, banner(ShareImageActivity.class).getVisibility());

        BGImageActivity activity = pickBackground();
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayoutCustomAd).getVisibility());
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void admobAndFacebookGoThroughTheStandIns() throws Exception {
        config("1");
        ViewGroup banner = banner(ShareImageActivity.class);
        BackgroundTest.idleUntil(() -> banner.getChildAt(0) instanceof AdView && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        BGImageActivity activity = pickBackground();
        BackgroundTest.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        config("2");
        assertEquals(View.VISIBLE, banner(BackgroundForEditActivity.class).getVisibility());
        BGImageActivity fbActivity = pickBackground();
        assertEquals(CreateLogoActivity.class.getName(), shadowOf(fbActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        // Android starts lifecycle-process's provider with the app; Robolectric only on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.app.renlaria.thumbnailmaker.lifecycle-process");
        List<Boolean> shown = new ArrayList<>();
        AppOpenManager.adShowState.observeForever(shown::add);
        ActivityController<ShareImageActivity> screen = Robolectric.buildActivity(ShareImageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), shown);
        screen.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), shown);
    }
}
