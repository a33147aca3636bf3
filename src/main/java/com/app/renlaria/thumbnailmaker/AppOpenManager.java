/*
 * Loads an app-open ad through the Google Mobile Ads SDK and shows it when a lifecycle ON_START
 * event arrives, tracking the foreground activity through the activity lifecycle callbacks. loadAd
 * stores the ad in appOpenAd and stamps loadTime from its success callback. isAdAvailable treats
 * that ad as usable for four hours after the stamp. onStart either shows the cached ad over
 * currentActivity or, when none is usable or isShowingAd is set, requests a new one so a later
 * start can show it.
 */
package com.app.renlaria.thumbnailmaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adcallback.AppOpenContentCallback;

import java.util.Date;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final AppOpenManager Companion = null;

    /**
     * Static, so it is shared by every instance; while it is true onStart does not show and loads
     * instead.
     */
    public static boolean isShowingAd;
    public static MutableLiveData<Boolean> adShowState = new MutableLiveData<>();
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity = null;
    /**
     * Wall-clock milliseconds when the cached ad arrived; 0 until the first successful load, and
     * checked against the four-hour window in isAdAvailable.
     */
    public long loadTime = 0;

    public final void loadAd() {
        boolean isAdAvailable = this.isAdAvailable();
        // A still-fresh ad means no new request is made.
        if (isAdAvailable) {
        } else {
            // The callback is kept in loadCallback, and only its success path stores the ad and
            // its timestamp; a failed load leaves appOpenAd and loadTime as they were.
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                }

                @Override
                public void onAdLoaded(AppOpenAd obj) {
                    AppOpenAd loadedAd = (AppOpenAd) obj;
                    AppOpenManager.this.appOpenAd = loadedAd;
                    AppOpenManager.this.loadTime = (new Date()).getTime();
                }

            };
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest requestData = requestBuilder.build();

            AppOpenAd.AppOpenAdLoadCallback callback = this.loadCallback;
            // The load uses the application instance, not an activity, as its context, and the ad
            // unit id comes from string resources.
            AppMainApplication context = AppMainApplication.instance;
            AppOpenAd.load(context, context.getString(R.string.app_open_ad_unit_id), requestData,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callback);
        }
    }

    public final boolean isAdAvailable() {
        // The window is 3600 × 4 × 1000 = 14,400,000 ms, four hours: an ad loaded 14,000,000 ms
        // ago is still available, one loaded 14,500,000 ms ago is not. The long cast keeps the
        // product in long arithmetic.
        return this.appOpenAd != null && (new Date().getTime() - this.loadTime < ((long)3600 * 4 * 1000));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        boolean isShowingAddBool = isShowingAd;
        // Showing needs both no ad on screen and a fresh ad; otherwise the else branch starts a
        // load so a later start has one ready.
        if (isShowingAddBool == false && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            // The content callback is attached before show so it receives the full-screen events
            // of this display.
            AppOpenContentCallback contentCallback = new AppOpenContentCallback(this);
            if (this.appOpenAd != null) {
                AppOpenAd appOpenad = this.appOpenAd;
                appOpenad.setFullScreenContentCallback(contentCallback);
            }
            if (this.appOpenAd != null) {
                AppOpenAd appOpenad = this.appOpenAd;
                appOpenad.show(this.currentActivity);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            this.loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update currentActivity, so the ad goes over whichever activity
        // came forward last.
        this.currentActivity = activity;
    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }
    @Override
    public void onActivityStopped(Activity activity) {
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, so the manager holds no activity after
        // teardown.
        this.currentActivity = null;
    }
}
