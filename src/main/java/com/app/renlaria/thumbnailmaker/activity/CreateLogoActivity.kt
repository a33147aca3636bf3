package com.app.renlaria.thumbnailmaker.activity

import androidx.appcompat.app.AppCompatActivity

/** Skeleton of the editor (helper "editor" writes it): the members the background screens name. */
class CreateLogoActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
