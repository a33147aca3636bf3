package com.app.renlaria.thumbnailmaker.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/** Skeleton of the home screen (helper "home" writes it): the members the background, save and works screens name. */
public class NewHomeActivity extends AppCompatActivity {
    public static int homeFlag;
    public static int selectedPosition;
    public ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
}
