package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Skeleton of the Unsplash picker (helper "picker" writes it): its starting intent. */
class UnsplashPickerActivity : AppCompatActivity() {
    companion object {
        fun getStartingIntent(callingContext: Context, isMultipleSelection: Boolean): Intent =
            Intent(callingContext, UnsplashPickerActivity::class.java).putExtra("EXTRA_IS_MULTIPLE", isMultipleSelection)
    }
}
