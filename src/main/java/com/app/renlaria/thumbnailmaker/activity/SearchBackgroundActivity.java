package com.app.renlaria.thumbnailmaker.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton of the background search screen (helper "picker" writes it). */
public class SearchBackgroundActivity extends AppCompatActivity {
}
