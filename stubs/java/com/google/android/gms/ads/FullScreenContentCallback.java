package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): events of a full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
