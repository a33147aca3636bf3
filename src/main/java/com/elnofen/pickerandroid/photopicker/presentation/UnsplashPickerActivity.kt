/*
 * Runs the picker screen. onCreate gets the view model through its factory and points the
 * adapter's last-row hook at loadMore. It then observes three live values: the error message, the
 * loading flag and the photo list. bindSearch hands the edit text to the view model, which loads
 * the first page at once. The top bar is derived in updateUi from two pieces of state, the
 * searching flag and the adapter's selection count. A tap reaches onPhotoSelected. In single
 * selection that returns the photo straight away; in multiple selection done does.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.ActivityCallback
import app.callbacks.MultiCallback
import com.elnofen.pickerandroid.photopicker.R
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhotoRepository
import com.elnofen.pickerandroid.photopicker.databinding.ActivityPickerBinding

/**
 * Lists Unsplash photos in a two-column grid and searches them by the typed text. In single
 * selection a tap returns the photo; in multiple selection taps toggle photos and done returns
 * them. The result is RESULT_OK with the photos in EXTRA_PHOTOS. Back leaves the selection, then
 * the search, then the picker.
 */
class UnsplashPickerActivity : AppCompatActivity(), UnsplashPhotoAdapter.OnPhotoSelectedListener {
    private lateinit var binding: ActivityPickerBinding
    private lateinit var adapter: UnsplashPhotoAdapter
    private lateinit var viewModel: UnsplashPickerViewModel
    /**
     * Read once from the starting intent; the adapter gets the same value.
     */
    private var isMultipleSelection = false
    /**
     * Set by the search button and cleared only by back. The search field shows only while this is
     * set and no photo is selected.
     */
    private var searching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isMultipleSelection = intent.getBooleanExtra(EXTRA_IS_MULTIPLE, false)
        // The provider keeps one view model per activity across recreation, so the factory is only
        // used when none exists yet.
        viewModel = ViewModelProvider(this, UnsplashPickerViewModelFactory(UnsplashPhotoRepository(applicationContext)))
            .get(UnsplashPickerViewModel::class.java)
        adapter = UnsplashPhotoAdapter(this, isMultipleSelection)
        adapter.listener = this
        // Bound to this view model. Its loadMore skips while a page is loading or when no page
        // remains, which absorbs the adapter's repeated calls.
        adapter.onLastPhoto = viewModel::loadMore
        // Two vertical columns. Cells keep their own heights, as set by each photo's aspect ratio.
        binding.unsplashPickerRecyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.unsplashPickerRecyclerView.adapter = adapter
        binding.unsplashPickerSearchImageView.setOnClickListener {
            searching = true
            updateUi()
            binding.unsplashPickerEditText.requestFocus()
        }
        binding.unsplashPickerBackImageView.setOnClickListener { onBackPressed() }
        binding.unsplashPickerCancelImageView.setOnClickListener { onBackPressed() }
        // The emptied text reaches the view model's text watcher, which starts the plain listing
        // again after its delay.
        binding.unsplashPickerClearImageView.setOnClickListener { binding.unsplashPickerEditText.setText("") }
        binding.unsplashPickerDoneImageView.setOnClickListener { sendPhotosAsResult() }
        viewModel.errorLiveData.observe(this, MultiCallback(this) as Observer<String>)
        viewModel.loadingLiveData.observe(this, ActivityCallback(this) as Observer<Boolean>)
        viewModel.photosLiveData.observe(this, Observer { photos ->
            adapter.submitList(photos)
            // GONE when photos exist, so the message takes no room above the grid.
            binding.unsplashPickerNoResultTextView.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        })
        // Starts the first load at once with the field's current text; an empty text gives the
        // plain listing rather than a search.
        viewModel.bindSearch(binding.unsplashPickerEditText)
        // Starting state: nothing selected and no search, so the title and search button show.
        updateUi()
    }

    override fun onPhotoSelected(nbOfSelectedPhotos: Int) {
        // In single selection the first tap completes the pick.
        if (isMultipleSelection) updateUi() else sendPhotosAsResult()
    }

    override fun onPhotoLongPress(imageView: ImageView, url: String) {
        startActivity(PhotoShowActivity.getStartingIntent(this, url))
    }

    override fun onBackPressed() {
        when {
            // Order matters: with photos selected, back only clears them, even while a search is
            // open.
            adapter.selectedCount > 0 -> {
                adapter.clearSelection()
                updateUi()
            }
            searching -> {
                searching = false
                // Emptying the text brings back the plain listing through the watcher.
                binding.unsplashPickerEditText.setText("")
                updateUi()
            }
            else -> super.onBackPressed()
        }
    }

    private fun sendPhotosAsResult() {
        // getImages returns a copy of the selection: one photo in single selection, any number
        // otherwise. UnsplashPhoto must be Parcelable for this extra.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_PHOTOS, adapter.getImages()))
        finish()
    }

    /** The bar: title or search field, and cancel/done while photos are selected. */
    private fun updateUi() {
        val count = adapter.selectedCount
        // Example: searching with 2 photos selected. Editing is false, so the title shows the
        // selected count, the field, clear and back are hidden, and cancel and done show.
        val editing = searching && count == 0
        binding.unsplashPickerTitleTextView.visibility = if (editing) View.GONE else View.VISIBLE
        binding.unsplashPickerTitleTextView.text =
            if (count > 0) getString(R.string.unsplash_picker_selected, count) else getString(R.string.unsplash_picker_title)
        binding.unsplashPickerSearchImageView.visibility = if (searching || count > 0) View.GONE else View.VISIBLE
        binding.unsplashPickerEditText.visibility = if (editing) View.VISIBLE else View.GONE
        binding.unsplashPickerClearImageView.visibility = if (editing) View.VISIBLE else View.GONE
        binding.unsplashPickerBackImageView.visibility = if (editing) View.VISIBLE else View.GONE
        binding.unsplashPickerCancelImageView.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.unsplashPickerDoneImageView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Public, because the caller reads the result list under this key.
         */
        const val EXTRA_PHOTOS = "EXTRA_PHOTOS"
        private const val EXTRA_IS_MULTIPLE = "EXTRA_IS_MULTIPLE"

        fun getStartingIntent(callingContext: Context, isMultipleSelection: Boolean): Intent =
            Intent(callingContext, UnsplashPickerActivity::class.java).putExtra(EXTRA_IS_MULTIPLE, isMultipleSelection)

        /** A failure's message. */
        @JvmStatic
        fun w(activity: UnsplashPickerActivity, message: String) {
            // A short toast; the screen and its current photos stay as they are.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /** The progress bar shows while photos load. */
        @JvmStatic
        fun q(activity: UnsplashPickerActivity, loading: Boolean) {
            // Reads the activity's binding, so this must not run before onCreate has set it.
            activity.binding.unsplashPickerProgressBarLayout.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
