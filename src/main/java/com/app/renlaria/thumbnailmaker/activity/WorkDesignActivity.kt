/*
 * Shows the saved designs in a two-column grid and opens a tapped one in the editor. onCreate
 * binds the layout, registers the result launcher, creates the adapter with an empty list and a
 * tap listener, then asks Dexter for the storage permissions that
 * WorkFlyerActivity.storagePermissions picks for the SDK level; the grant or denial goes to
 * WorkDesignPermissionListener.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.WorkDesignCallback
import app.callbacks.WorkDesignPermissionListener
import app.listener.ThumbnailListener
import app.model.TemplateInfo
import app.thumbnail.ThumbnailAdapter
import com.karumi.dexter.Dexter
import databinding.WorkDesignBinding

/**
 * My designs: the designs saved as "USER" templates, as thumbnails. A tap opens the design in the
 * editor; the delete button asks first.
 */
class WorkDesignActivity : AppCompatActivity() {
    lateinit var binding: WorkDesignBinding
    lateinit var designPosterAdapter: ThumbnailAdapter
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkDesignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered in onCreate, before the activity reaches STARTED, as the Activity Result API
        // requires; registering later throws.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkDesignCallback.FIRST_INSTANCE as ActivityResultCallback<ActivityResult>)
        designPosterAdapter = ThumbnailAdapter(this, ArrayList(), 0)
        // Only the tapped position goes on to openDesign; the template argument is ignored.
        designPosterAdapter.listener = object : ThumbnailListener {
            override fun dispatchAction(position: Int, template: TemplateInfo?) {
                openDesign(position)
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // onSameThread makes Dexter call the listener on the calling thread, here the main thread,
        // so it can touch views directly.
        Dexter.withContext(this)
            .withPermissions(WorkFlyerActivity.storagePermissions())
            .withListener(WorkDesignPermissionListener(this))
            .onSameThread()
            .check()
    }

    /** Opens the saved design at this position of the "USER" list in the editor (categoryId 0). */
    fun openDesign(position: Int) {
        val intent = Intent(this, CreateLogoActivity::class.java)
        intent.putExtra("categoryId", 0)
        // The position travels as a String, not an Int: the reader must use getStringExtra, since
        // getIntExtra on this key returns its default (for position 4 the extra is "4").
        intent.putExtra("position", position.toString())
        startActivity(intent)
    }

    companion object {
        @JvmField
        var INIT_FLAG = 0

        @JvmField
        var DEFAULT_VALUE = 0

        @JvmField
        var selectedPosition = 0
    }
}
