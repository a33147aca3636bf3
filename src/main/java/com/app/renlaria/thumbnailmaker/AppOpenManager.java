package com.app.renlaria.thumbnailmaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.d0_2;

import com.google.android.gms.common.internal.d_2;

import adcallback.AppOpenContentCallback;

import adsapi.AdLoadError;

import adsinternal.AdAdapterFactory;
import adsinternal.AdManagerCall;
import adsinternal.AdRequestData;
import adsinternal.AdSizeSpec;
import adsinternal.ClientRegistry;
import adsinternal.OpenAdLoadCallbackWrapper;
import adsinternal.OrientationSpec;
import adsinternal.RemoteAdManager;
import adsinternal.RequestBuilder;
import adsinternal.RequestParcelFactory;

import appopen.OpenAppAd;

import logging.AppLog;

import app.model.AdService;

import java.util.Date;

/**
 * Tracks the current activity through the activity callbacks so that onStart, run as a lifecycle
 * observer, has an activity to show the app-open ad over.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final AppOpenManager Companion = null;

    public static boolean isShowingAd;
    public static d0_2<Boolean> adShowState = new d0_2<>();
    public OpenAppAd appOpenAd;
    public OpenAppAd.LoadCallback loadCallback;
    public Activity currentActivity = null;
    public long loadTime = 0;

    /**
     * Does nothing while a fresh ad is held. Otherwise it starts one load, whose success callback
     * stores the ad and its load time.
     */
    public final void loadAd() {
        boolean isAdAvailable = this.isAdAvailable();
        if (isAdAvailable) {
        } else {
            this.loadCallback = new OpenAppAd.LoadCallback() {
                @Override
                public void onFailed(@NonNull AdLoadError error) {
                }

                @Override
                public void onLoaded(Object obj) {
                    OpenAppAd loadedAd = (OpenAppAd) obj;
                    AppOpenManager.this.appOpenAd = loadedAd;
                    // Set only on success. A failed load leaves the previous state, so the next
                    // onStart falls into loadAd again.
                    AppOpenManager.this.loadTime = (new Date()).getTime();
                }

            };
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequestData requestData = new AdRequestData(requestBuilder);

            OpenAppAd.LoadCallback callback = this.loadCallback;
            d_2.j(null, "Context cannot be null.");
            d_2.j("YOUR_AD_UNIT_ID", "adUnitId cannot be null.");
            AdAdapterFactory adapterFactory = new AdAdapterFactory();
            RequestParcelFactory parcelFactory = RequestParcelFactory.INSTANCE;
            try {
                if (false) {
                    throw new RemoteException();
                }
                AdSizeSpec adSize = AdSizeSpec.forAppOpen();
                AdService ads = ClientRegistry.INSTANCE.service;
                RemoteAdManager adManager = (RemoteAdManager) new AdManagerCall(ads, null, adSize, "YOUR_AD_UNIT_ID",
                        adapterFactory, 1).run(null, false);
                OrientationSpec orientation = new OrientationSpec(1);
                // With no manager, no load is started and the callback never fires.
                if (adManager != null) {
                    adManager.setOrientation(orientation);
                    adManager.setLoadCallback(new OpenAdLoadCallbackWrapper(callback, "YOUR_AD_UNIT_ID"));
                    adManager.loadAd(parcelFactory.create(null, requestData));
                }

            } catch (RemoteException e) {
                // The ad stays unavailable, and a retry happens on the next onStart.
                AppLog.log("#007 Could not call remote method.", e);
            }
        }
    }

    public final boolean isAdAvailable() {
        // An ad expires 3600 * 4 * 1000 = 14,400,000 ms (4 hours) after it loaded.
        return this.appOpenAd != null && (new Date().getTime() - this.loadTime < ((long)3600 * 4 * 1000));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        boolean isShowingAddBool = isShowingAd;
        // Shows only when no ad is already on screen and a fresh one exists. In every other case
        // it starts a load for a later start, and no load is started after a show.
        if (isShowingAddBool == false && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            // The content callback is set before show so that it receives the show events.
            AppOpenContentCallback contentCallback = new AppOpenContentCallback(this);
            if (this.appOpenAd != null) {
                OpenAppAd appOpenad = this.appOpenAd;
                appOpenad.setContentCallback(contentCallback);
            }
            if (this.appOpenAd != null) {
                OpenAppAd appOpenad = this.appOpenAd;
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
        // Started and resumed both record the activity, so the most recent one becomes the show
        // target.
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
        // Cleared when any activity is destroyed, even one that is no longer current.
        this.currentActivity = null;
    }
}
