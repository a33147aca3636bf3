package com.app.renlaria.thumbnailmaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Skeleton of the home screen (helper "home" writes it): only the members the save and works
 * screens use.
 */
public class NewHomeActivity extends AppCompatActivity {
    public static int selectedPosition;
}
