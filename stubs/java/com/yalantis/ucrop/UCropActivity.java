package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served). Minimal here: the background
 * job writes the working one.
 */
public class UCropActivity extends AppCompatActivity {
}
