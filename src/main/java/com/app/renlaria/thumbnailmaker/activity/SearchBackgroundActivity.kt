package com.app.renlaria.thumbnailmaker.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.MultiCallback
import app.callbacks.MultiCallback2
import app.callbacks.SearchResultParser
import app.callbacks.WaitDialogCallback
import app.databinding.SearchBackgroundBinding
import app.model.ImageModel
import app.poster.EndlessScrollListener
import app.poster.OnLoadMoreListener
import app.poster.PairCallback
import app.poster.PosterAdapter
import app.util2.ProgressDialogHelper
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R

/**
 * Searches web images for the query it is opened with ("query"), page by page in a two-column
 * grid. A tapped image is downloaded and cropped; the crop goes back to the caller when it asked
 * for a result (start mode, "isStart"), else on to the editor as the new design's background.
 * The web search's address is the setting search.api.
 */
class SearchBackgroundActivity : AppCompatActivity() {
    lateinit var binding: SearchBackgroundBinding
    @JvmField val progressDialog = ProgressDialogHelper()
    @JvmField val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(this) as ActivityResultCallback<ActivityResult>)
    @JvmField var fromEditor = false
    @JvmField var returnResult = false
    @JvmField var outputUri: Uri? = null
    @JvmField var imageWidth = 0
    @JvmField var cropRatio = ""
    /** The images the last page brought, before showResults adds them to the grid. */
    @JvmField val images = ArrayList<ImageModel>()
    /** The grid's images. */
    @JvmField val results = ArrayList<ImageModel>()
    private lateinit var adapter: PosterAdapter
    private lateinit var scrollListener: EndlessScrollListener
    private var query = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        query = intent.getStringExtra("query").orEmpty()
        returnResult = intent.getBooleanExtra("isStart", false)
        binding.txtTitle.text = query
        binding.btnBack.setOnClickListener { onBackPressed() }
        adapter = PosterAdapter(results)
        adapter.itemClickListener = WaitDialogCallback(this) as PairCallback<Int, ImageModel>
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        scrollListener = EndlessScrollListener(layoutManager)
        scrollListener.listener = OnLoadMoreListener { page -> search(page) }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        search(0)
    }

    /** Asks the web search for a page of the query (0 the first). */
    private fun search(page: Int) {
        (if (page == 0) binding.progressBar else binding.loading).visibility = View.VISIBLE
        val url = Uri.parse(System.getProperty("search.api", "https://www.google.com/") + "search").buildUpon()
            .appendQueryParameter("q", query)
            .appendQueryParameter("tbm", "isch")
            .appendQueryParameter("ijn", page.toString())
            .build().toString()
        AppMainApplication.Companion.getInstance2().downloader.add(StringRequest(url, SearchResultParser(this, page) as Response.Listener<String>, MultiCallback2(this)))
    }

    /** Adds the page's images to the grid; when the first page found none, says so. */
    fun showResults(page: Int) {
        binding.loading.visibility = View.GONE
        adapter.addItems(ArrayList(images))
        images.clear()
        scrollListener.loading = false
        if (page == 0 && results.isEmpty()) {
            binding.message.text = getString(R.string.search_background_no_result, query)
            binding.message.visibility = View.VISIBLE
        }
    }

    /** The greatest common divisor of a crop's sides. */
    fun updateCropSize(first: Int, second: Int): Int = if (second == 0) first else updateCropSize(second, first % second)

    companion object {
        const val REQUEST_CROP = 69
        const val searchCode = 1
    }
}
