package com.app.renlaria.thumbnailmaker.activity

<<<<<<< HEAD
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Skeleton of the editor (helper "editor" writes it): only the members the save/works screens use.
 */
class CreateLogoActivity : AppCompatActivity() {
    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        @JvmField
        var DEFAULT_FLAG = 0
=======
import androidx.appcompat.app.AppCompatActivity

/** Skeleton of the editor (helper "editor" writes it): the members the background screens name. */
class CreateLogoActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
>>>>>>> main
    }
}
