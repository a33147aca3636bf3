package com.app.renlaria.thumbnailmaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Compile-only placeholder for the my-images screen WorkFlyerActivity: the save issue writes it; it opens empty until then. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public class WorkFlyerActivity extends AppCompatActivity {
}
