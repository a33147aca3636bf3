package com.app.renlaria.thumbnailmaker.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Skeleton of the home screen (helper "home" writes it): only the members the save/works
 * screens use.
 */
class NewHomeActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var selectedPosition = 0
    }
}
