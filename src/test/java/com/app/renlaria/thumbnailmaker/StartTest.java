/*
 * Launches the app the way the launcher would and checks the splash screen in three cases: a
 * reachable content server, no network, and a server address that nothing answers on. The static
 * config in AppInfoHolder.appInfo and AppMainApplication.cachedItems is cleared before and after
 * each test, so one test's load cannot leak into the next. runUntil advances AppStart's clock in
 * steps until a chosen layout becomes visible.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.app.renlaria.thumbnailmaker.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.AppInfoHolder;
import host.AppStart;
import host.ContentServerTest;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ContentServerTest {
    private Context context;

    @After
    public void forgetConfig() {
        // These fields are static and outlive a single test, so they are reset here as well as in
        // setUp.
        AppInfoHolder.appInfo = null;
        AppMainApplication.cachedItems = null;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppInfoHolder.appInfo = null;
        AppMainApplication.cachedItems = null;
    }

    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher entry is the splash screen before building it with
        // that same intent.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void runUntil(SplashActivity activity, View view) throws InterruptedException {
        // Runs at most 100 steps of AppStart.run(100). The loop returns quietly if the view never
        // shows, which leaves the caller's asserts to fail.
        for (int step = 0; step < 100 && view.getVisibility() != View.VISIBLE; step++) {
            AppStart.run(100);
        }
    }

    @Test
    public void splashLoadsConfigAndStickersThenStartOpensHome() throws Exception {
        AppStart.connectWifi(context);
        SplashActivity splash = launch();
        runUntil(splash, splash.binding.startLayout);

        // The base URL is expected to be the content server's base with "api/" appended.
        assertEquals(content.base() + "api/", AppMainApplication.baseUrl);
        assertNotNull(AppInfoHolder.appInfo.getAdsType());
        // The stub content is expected to yield exactly two cached items.
        assertEquals(2, AppMainApplication.cachedItems.size());
        assertEquals(View.GONE, splash.binding.loadingLayout.getVisibility());
        splash.binding.startLayout.performClick();
        assertEquals(View.GONE, splash.binding.startLayout.getVisibility());
        assertEquals(NewHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsErrorLayout() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device counts as offline, so the splash is expected to
        // show its error layout without loading any config.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        AppStart.run(300);
        assertEquals(View.VISIBLE, splash.binding.errorLayout.getVisibility());
        assertEquals(View.GONE, splash.binding.startLayout.getVisibility());
        assertNull(AppInfoHolder.appInfo);
    }

    @Test
    public void serverDownShowsErrorLayout() throws Exception {
        AppStart.connectWifi(context);
        // The base URL is replaced before launch with a loopback address the test expects no
        // server on, so the splash's requests get no answer.
        AppMainApplication.baseUrl = "http://127.0.0.1:1/api/";
        SplashActivity splash = launch();
        runUntil(splash, splash.binding.errorLayout);
        assertEquals(View.VISIBLE, splash.binding.errorLayout.getVisibility());
        // Both statics stay null, so a failed load leaves no partial config behind.
        assertTrue(AppInfoHolder.appInfo == null && AppMainApplication.cachedItems == null);
    }
}
