package com.app.renlaria.thumbnailmaker.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** Skeleton of the editor (helper "editor" writes it): the members the background, save and works screens name. */
class CreateLogoActivity : AppCompatActivity() {
    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
