package com.app.renlaria.thumbnailmaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Compile-only placeholder for SplashActivity: the first-commit screen is outside the build until
 * the hubs MultiCallback/MultiCallback2 join it. It holds only apiToken, which answers "null"
 * here (what the real one answers without a key). Delete this file when the real class joins the build.
 */
public class SplashActivity extends AppCompatActivity {
    public static String apiToken() {
        return "null";
    }
}
