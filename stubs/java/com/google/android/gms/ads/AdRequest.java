package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): an ad request, sent nowhere. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
