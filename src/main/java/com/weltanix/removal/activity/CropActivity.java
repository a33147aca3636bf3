package com.weltanix.removal.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The cut-out screen (minimal: the eraser job writes it; the editor starts it with the image as data). */
public class CropActivity extends AppCompatActivity {
}
