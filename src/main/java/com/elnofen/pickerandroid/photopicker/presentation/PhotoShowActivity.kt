/*
 * Displays one image whose address travels as an intent extra. getStartingIntent stores the url,
 * onCreate has Glide load it into the image view, and the root layout gets a click listener built
 * over this activity. h ends the screen the way the system back action does.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.MultiTargetClickListener
import com.bumptech.glide.Glide
import com.elnofen.pickerandroid.photopicker.databinding.ActivityImageShowBinding

/** Shows one photo full size; a tap closes it. */
class PhotoShowActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageShowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(intent.getStringExtra(EXTRA_URL)).into(binding.imageShowView)
        binding.imageShowLayout.setOnClickListener(MultiTargetClickListener(this))
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Pairs the url with the key onCreate reads back, so callers never need EXTRA_URL, which
         * is private.
         */
        fun getStartingIntent(callingContext: Context, url: String): Intent =
            Intent(callingContext, PhotoShowActivity::class.java).putExtra(EXTRA_URL, url)

        @JvmStatic
        fun h(activity: PhotoShowActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
