package com.app.renlaria.thumbnailmaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Compile-only placeholder for the background screen BGImageActivity: the first-commit file com/app/renlaria/thumbnailmaker/activity/BGImageActivity.kt is outside the build until its issue joins it; it opens empty until then. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public class BGImageActivity extends AppCompatActivity {
}
