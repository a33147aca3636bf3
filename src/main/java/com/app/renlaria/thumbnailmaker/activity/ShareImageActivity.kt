/*
 * Shows an image passed in as the "uri" extra and offers printing, sharing and going home from it.
 * onCreate binds the layout, sets the activity itself as click listener on six buttons, sets up
 * the ad views and loads the image with Glide. onClick then dispatches on the view id. Printing
 * decodes the whole image through the content resolver and picks the page orientation from its
 * shape. Both share buttons send the same URI as a JPEG through a chooser.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ListenerRegistryBuilder
import app.util2.PdfPrintAdapter
import com.app.renlaria.thumbnailmaker.R
import com.bumptech.glide.Glide
import ads.AdViewHolder
import ads.BannerAd

class ShareImageActivity : AppCompatActivity(), View.OnClickListener {


    lateinit var binding: ListenerRegistryBuilder

    var imageUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        val inflate: View = layoutInflater.inflate(R.layout.activity_share_image, null, false)

        binding = ListenerRegistryBuilder.bind(inflate)
        setContentView(binding.root)
        // Each id must exist in activity_share_image, because a null from findViewById would throw
        // at setOnClickListener.
        for (id in intArrayOf(R.id.btn_back, R.id.btn_print, R.id.btn_home, R.id.btnShareMore, R.id.btnMoreApp, R.id.btnShareMoreImage)) {
            findViewById<View>(id).setOnClickListener(this)
        }



        val adViewHolder = AdViewHolder(this, binding.frameLayoutCustomAd)

        // The custom ad holder is disabled before adContainerVisible is called, while the banner
        // in rl_ad is loaded on its own.
        adViewHolder.enabled = false

        adViewHolder.adContainerVisible()

            val bannerAd = BannerAd(this, findViewById<RelativeLayout>(R.id.rl_ad))
            bannerAd.loadBanner()


        // A missing extra leaves imageUri null: print then does nothing, and both share buttons
        // still open a chooser with a null stream.
        imageUri = intent.extras?.getParcelable("uri")
        Log.e("file", "===${imageUri}")

        Glide.with(this).asDrawable().load(imageUri).into(binding.image)

        // Opens the preference file named by the package name plus "_preferences".
        val sharedPreferences = getSharedPreferences(
            packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        val mPrefs = sharedPreferences

        // Both values are read but not used further
        val count = mPrefs.getInt("isRated", 0)

        val removeWatermark = mPrefs.getBoolean("removeWatermark", false)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_print -> {
                imageUri?.let {
                    // Orientation flag, where 1 means portrait and 0 means landscape. For example,
                    // 1080x1920 sets it to 1 and prints portrait, while 1920x1080 leaves it at 0
                    // and prints landscape.
                    var printBtnPdf_width = 0
                    // Any failure while opening, decoding or printing is only logged, so the
                    // button then has no visible effect.
                    try {
                        val bitmap =
                            contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) }

                        if (bitmap != null) {
                            // Portrait when the image is not wider than it is tall
                            if (bitmap.width <= bitmap.height) {
                                printBtnPdf_width = 1
                            }
                            val printManager = getSystemService(
                                Context.PRINT_SERVICE
                            ) as PrintManager
                            printManager.print(
                                "Print Document",
                                PdfPrintAdapter(
                                    this, "Print Document", 1,
                                    bitmap
                                ), PrintAttributes.Builder().setMediaSize(
                                    if (printBtnPdf_width != 0) PrintAttributes.MediaSize.UNKNOWN_PORTRAIT else PrintAttributes
                                        .MediaSize.UNKNOWN_LANDSCAPE
                                ).setColorMode(1).build()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            R.id.btn_home -> {
                val intent = Intent(this@ShareImageActivity, NewHomeActivity::class.java)
                // CLEAR_TASK together with NEW_TASK clears the current task and starts the home
                // activity as its new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            R.id.btnShareMore -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                sendIntent.type = "image/jpeg"
                val shareIntent = Intent.createChooser(sendIntent, resources.getText(R.string.send_to))
                startActivity(shareIntent)
            }

            R.id.btnMoreApp ->{


            }



            // Builds the same chooser as btnShareMore, so both buttons behave the same.
            R.id.btnShareMoreImage -> {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_STREAM, imageUri)
                share.type = "image/jpeg"
                startActivity(Intent.createChooser(share, resources.getText(R.string.send_to)))

            }



        }
    }
}
