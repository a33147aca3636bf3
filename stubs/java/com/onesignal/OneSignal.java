package com.onesignal;

import android.content.Context;

/** Stand-in for the OneSignal push SDK (not served here): keeps the settings, sends nothing. */
public final class OneSignal {
    private static Context context;
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
