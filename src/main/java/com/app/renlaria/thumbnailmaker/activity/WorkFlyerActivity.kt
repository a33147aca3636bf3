/*
 * Lists exported pictures in a two-column grid once storage permissions are granted. onCreate
 * binds the layout it shares with the designs screen, registers a launcher, sets the grid and asks
 * Dexter for storagePermissions; WorkFlyerPermissionListener receives the permission result and
 * ActivityCallback receives Dexter's own errors. binding() exposes the private workBinding to
 * other classes.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdViewHolder
import app.callbacks.ActivityCallback
import app.callbacks.WorkFlyerPermissionListener
import app.thumbnail.ThumbnailAdapter2
import app.util2.ProgressDialogHelper
import com.karumi.dexter.Dexter
import databinding.WorkDesignBinding
import java.io.File

/**
 * My images: the pictures exported to DCIM/VividThumbnailMaker, as thumbnails. A tap opens the
 * picture in the share screen.
 */
class WorkFlyerActivity : AppCompatActivity() {
    @JvmField
    var imageUris: ArrayList<Uri>? = null

    @JvmField
    var imageFiles: Array<File>? = null

    @JvmField
    val loader = ProgressDialogHelper()

    @JvmField
    var adapter: ThumbnailAdapter2? = null

    @JvmField
    var adViewHolder: AdViewHolder? = null

    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var workBinding: WorkDesignBinding

    fun binding(): WorkDesignBinding = workBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workBinding = WorkDesignBinding.inflate(layoutInflater)
        setContentView(workBinding.root)
        // The launcher's result is dropped by the empty callback; it is still registered here
        // because registration must happen before STARTED.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        workBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // withErrorListener gets Dexter's request errors, such as a check started while another is
        // running, not permission denials.
        Dexter.withContext(this)
            .withPermissions(storagePermissions())
            .withListener(WorkFlyerPermissionListener(this))
            .withErrorListener(ActivityCallback(this))
            .onSameThread()
            .check()
    }

    /**
     * storagePermissions splits at API 33: from 33 on, READ_MEDIA_IMAGES alone; below it, read and
     * write external storage. Both screens ask with this list.
     */
    companion object {
        @JvmField
        var DEFAULT_FLAG = 0

        @JvmField
        var INIT_FLAG = 0

        /** The picture permissions of this SDK level. */
        @JvmStatic
        fun storagePermissions(): List<String> =
            if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_IMAGES)
            else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
