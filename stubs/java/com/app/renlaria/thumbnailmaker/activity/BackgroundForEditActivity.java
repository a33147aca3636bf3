package com.app.renlaria.thumbnailmaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Compile-only placeholder for BackgroundForEditActivity: the first-commit file com/app/renlaria/thumbnailmaker/activity/BackgroundForEditActivity.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public class BackgroundForEditActivity extends AppCompatActivity {
    public void applyBackground(String image) {
    }
}
