package com.app.renlaria.thumbnailmaker.activity

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding.CreatePosterBinding
import app.sticker2.Sticker

/**
 * Skeleton of the editor (helper "editor" writes it): the members the background screens and the
 * shared listeners of the home screen name.
 */
class CreateLogoActivity : AppCompatActivity() {
    @JvmField var binding: CreatePosterBinding? = null
    @JvmField var layStMain: RelativeLayout? = null

    fun getStickerOptionsLayout(): View? = null
    fun getTextOptionsLayout(): View? = null
    fun getTextMenuLayout(): View? = null
    fun getBackgroundOptionsLayout(): View? = null
    fun getColorOptionsLayout(): View? = null
    fun getLayStkrMain(): View? = null
    fun getLayTextMain(): View? = null
    fun getLayTextEdit(): View? = null
    fun showStickerControls() {}
    fun addImageSticker(path: String) {}

    interface Stickers {
        fun setShowBorder(show: Boolean)
        fun setShowControls(show: Boolean)
        fun setCurrentSticker(sticker: Sticker)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        @JvmField var currentTemplateId = 0
        @JvmStatic fun getLayerPanel(): View? = null
        @JvmStatic fun getStickerView(): Stickers? = null
    }
}
