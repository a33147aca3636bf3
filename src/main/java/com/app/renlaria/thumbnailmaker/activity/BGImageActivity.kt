/*
 * Lets the user pick a thumbnail background from a category list, a search, the gallery, the
 * camera, an Unsplash picker or a solid color, then passes the choice on. Button taps go through
 * onClick, mostly behind Dexter permission checks, and results come back through the activity
 * result launchers declared as fields. A background chosen from the list is loaded as a bitmap,
 * saved as a PNG in app storage and sent to UCrop through cropLauncher. The shared fields ratio,
 * selectedImageUri and hexColor are read by finishWithSelection. In start mode it returns them to
 * the caller; otherwise it opens CreateLogoActivity, going through an interstitial when an
 * AdViewHolder exists.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.app.Dialog
import android.app.SearchManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BGColorListener
import app.callbacks.BGImagePermissionListener
import app.callbacks.BGImagePermissionListener2
import app.callbacks.BackgroundCropPermissionListener
import app.callbacks.AppSettingsDialogListener
import app.callbacks.BGImageCropLauncher
import app.callbacks.BGImagePickerCallback
import app.callbacks.BgImageCallback
import app.callbacks.DismissDialogListener
import app.callbacks.DisplayUtils
import app.renlaria.adapter.SnapAdapter
import app.databinding.ScreenBinding
import app.gallery.EndlessScrollListener
import app.gallery.CategoryListFragment
import app.listeners.BackgroundDownloadListener
import app.model.BackgroundItem
import app.model.ThumbBackground
import app.model.AdService
import app.util2.AppPreferences
import app.util2.ProgressDialogHelper
import app.viewmodel.GetDataViewModel
import ads.AdViewHolder
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView
import com.google.android.material.button.MaterialButton
import com.karumi.dexter.Dexter
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.model.AspectRatio
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import colorpicker.ColorPickerDialog
import views.ViewFinder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import javax.crypto.Cipher
import org.koin.androidx.viewmodel.ext.android.viewModel

class BGImageActivity : AppCompatActivity(), View.OnClickListener, BackgroundDownloadListener {
    /**
     * Aspect ratio text read from the isRatio extra in start mode. It is forwarded under the ratio
     * key in search intents and in finishWithSelection's result or launch intent.
     */
    @JvmField var ratio: String? = null
    /**
     * Chosen image. finishWithSelection does nothing in either mode while this is null, and
     * otherwise sends its toString() as the profile extra.
     */
    @JvmField var selectedImageUri: Uri? = null
    @JvmField var items = ArrayList<Any?>()
    /**
     * Starting color handed to ColorPickerDialog.
     */
    @JvmField val accentColor = Color.parseColor("#4149b6")
    /**
     * Sent as the hex extra. It starts empty, so a selection made without a color still carries a
     * non-null string.
     */
    @JvmField var hexColor = ""

    lateinit var backgroundItems: ArrayList<ThumbBackground>
    @JvmField var selectedIndex = 0
    lateinit var binding: ScreenBinding
    /**
     * Stays true unless start mode reads the isLand extra. It is forwarded to
     * SearchBackgroundActivity.
     */
    @JvmField var isLandscape = true
    /**
     * Set from the isStart extra in onCreate. It decides whether a search and the final selection
     * report back to this activity's caller or open new screens.
     */
    @JvmField var isStartMode = false

    @JvmField var lastPosition: Int = 0

    /**
     * Holds the progress dialog shown while a background bitmap loads. Every path that ends a load
     * dismisses it through here, and so does onDestroy.
     */
    @JvmField val dialogHolder = ProgressDialogHelper()
    @JvmField var retryCount = 0

    lateinit var imageLoader: AdService
    @JvmField var preferenceStore: AppPreferences? = null
    @JvmField var categoryHelper: EndlessScrollListener? = null
    @JvmField var sessionHelper: SnapAdapter? = null
    /**
     * Created in onCreate. When it is set, finishWithSelection and onBackPressed both route
     * through it.
     */
    @JvmField var overlayController: AdViewHolder? = null

    @JvmField var pendingImageUri: Uri? = null

    val viewModel: GetDataViewModel by viewModel()

    /**
     * All launchers are property initializers, so they are registered during construction, before
     * the activity starts, as registerForActivityResult requires. The UCrop screen started in
     * cropImageFromPath reports back here.
     */
    @JvmField var cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BGImageCropLauncher(this, 0) as ActivityResultCallback<ActivityResult>)
    /**
     * The empty callback discards any result delivered to this launcher.
     */
    @JvmField val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    @JvmField var unsplashLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BGImagePickerCallback(this, 1))
    /**
     * TakePicture writes the photo to the Uri given at launch and reports success as a Boolean.
     */
    @JvmField val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture(), BgImageCallback(this, 1) as ActivityResultCallback<Boolean>)
    /**
     * Uses the GetContent contract, whatever the name suggests. It is launched with a MIME type
     * and yields the picked content Uri, or null on cancel.
     */
    @JvmField var permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent(), BGImageCropLauncher(this, 1) as ActivityResultCallback<Uri>)
    /**
     * Used only in start mode, so the search screen's choice comes back to this activity.
     */
    @JvmField var searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BGImagePickerCallback(this, 2))

    /**
     * Does nothing when str is null, and str2 is never read. The listener receives i2 before i, so
     * a call from onImageSelected hands it the path, 1001 and 0 in that order. The storage
     * permissions are checked on the calling thread.
     */
    override fun onDownloadRequested(i: Int, i2: Int, str: String?, str2: String?) {
        str?.let {
            Dexter.withContext(this)
                .withPermissions(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .withListener(BackgroundCropPermissionListener(this, it, i2, i)).withErrorListener(
                    BgImageCallback(this, 3)
                ).onSameThread().check()
        }
    }

    /** A tapped server background: the same download and crop as a pick in the category list. */
    fun onImageSelected(path: String) = onDownloadRequested(0, 1001, path, "")

    /**
     * Ids not listed here fall through without action. A null view does the same, because view?.id
     * is then null.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btnColorPicker -> {
                ColorPickerDialog(this, accentColor, false, BGColorListener(this)).dialog.show()
            }
            R.id.btnGalleryPicker -> {
                // Gallery access asks for storage and camera in a single request. What happens
                // after the permissions are granted is left to BGImagePermissionListener.
                Dexter.withContext(this)
                    .withPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                    .withListener(BGImagePermissionListener(this))
                    .withErrorListener(BGImagePickerCallback(this, 0)).onSameThread()
                    .check()
            }
            R.id.btnTakePicture -> {
                Dexter.withContext(this)
                    .withPermissions(
                        "android.permission.CAMERA"
                    )
                    .withListener(BGImagePermissionListener2(this))
                    .withErrorListener(BgImageCallback(this, 2))
                    .onSameThread()
                    .check()
            }
            // No runtime permission is requested for Unsplash; its result arrives through
            // unsplashLauncher.
            R.id.ivUnsplash -> {
                val intent = UnsplashPickerActivity.getStartingIntent(this, false)
                unsplashLauncher.launch(intent)
            }
        }
    }

    /**
     * Builds the view binding by hand, wires the buttons and reads the start-mode extras. It then
     * starts the ad, configures search and finally requests background data with an encrypted
     * signature.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_bg_image, null, false)
        // Every required view is looked up the same way. A missing one aborts creation, and the
        // exception message carries the view's resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val layout = ViewFinder.findChildViewById(view, R.id.act_search_layout) as LinearLayout?
            ?: throw missingView(R.id.act_search_layout)
        val view2 = ViewFinder.findChildViewById(view, R.id.act_search_view) as AutoCompleteSearchView?
            ?: throw missingView(R.id.act_search_view)
        // The inflated root is cast without a check, so the layout's root must be a
        // RelativeLayout. It is passed to ScreenBinding twice.
        val root = view as RelativeLayout
        val view3 = ViewFinder.findChildViewById(view, R.id.background_recyclerview) as RecyclerView?
            ?: throw missingView(R.id.background_recyclerview)
        val layout3 = ViewFinder.findChildViewById(view, R.id.btn_back) as RelativeLayout?
            ?: throw missingView(R.id.btn_back)
        val view4 = ViewFinder.findChildViewById(view, R.id.btnColor) as ImageView?
            ?: throw missingView(R.id.btnColor)
        val layout4 = ViewFinder.findChildViewById(view, R.id.btnColorPicker) as RelativeLayout?
            ?: throw missingView(R.id.btnColorPicker)
        val view5 = ViewFinder.findChildViewById(view, R.id.btnGallery) as ImageView?
            ?: throw missingView(R.id.btnGallery)
        val layout5 = ViewFinder.findChildViewById(view, R.id.btnGalleryPicker) as RelativeLayout?
            ?: throw missingView(R.id.btnGalleryPicker)
        val view6 = ViewFinder.findChildViewById(view, R.id.btnTake) as ImageView?
            ?: throw missingView(R.id.btnTake)
        val layout6 = ViewFinder.findChildViewById(view, R.id.btnTakePicture) as RelativeLayout?
            ?: throw missingView(R.id.btnTakePicture)
        val layout7 = ViewFinder.findChildViewById(view, R.id.frameContainerBackground) as FrameLayout?
            ?: throw missingView(R.id.frameContainerBackground)
        val layout8 = ViewFinder.findChildViewById(view, R.id.frameLayoutCustomAd) as FrameLayout?
            ?: throw missingView(R.id.frameLayoutCustomAd)
        val view7 = ViewFinder.findChildViewById(view, R.id.ivUnsplash) as MaterialButton?
            ?: throw missingView(R.id.ivUnsplash)
        val layout9 = ViewFinder.findChildViewById(view, R.id.ll_top) as LinearLayout?
            ?: throw missingView(R.id.ll_top)
        val view8 = ViewFinder.findChildViewById(view, R.id.loading_view) as ProgressBar?
            ?: throw missingView(R.id.loading_view)
        val layout10 = ViewFinder.findChildViewById(view, R.id.rl_recycle) as RelativeLayout?
            ?: throw missingView(R.id.rl_recycle)
        val layout11 = ViewFinder.findChildViewById(view, R.id.rl_toolbar) as RelativeLayout?
            ?: throw missingView(R.id.rl_toolbar)
        val view9 = ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw missingView(R.id.txtTitle)
        binding = ScreenBinding(
            root, layout, view2, root, view3, layout3, view4, layout4,
            view5, layout5, view6, layout6, layout7,
            layout8, view7, layout9, view8, layout10,
            layout11, view9
        )
        setContentView(root)
        // Back, color, gallery, camera and Unsplash are the five views routed to onClick.
        for (button in listOf(layout3, layout4, layout5, layout6, view7)) button.setOnClickListener(this)
        preferenceStore = AppPreferences(this)

        // Ratio and orientation are read only in start mode. Otherwise ratio stays null and
        // isLandscape stays true.
        isStartMode = intent.getBooleanExtra("isStart", false)
        if (isStartMode) {
            ratio = intent.getStringExtra("isRatio")
            isLandscape = intent.getBooleanExtra("isLand", true)
        }

        // The let block ignores rootLayout and returns contentLayout. That frame is the one the ad
        // holder uses and the one onBackPressed hides.
        val frame = binding.rootLayout.let { binding.contentLayout }
        val adHolder = AdViewHolder(this, frame)
        overlayController = adHolder
        // Starts as false. finishWithSelection sets it to true only on its start-mode interstitial
        // path.
        adHolder.isResultMode = false
        adHolder.loadAd()
        DisplayUtils.getScreenRect().width()
        DisplayUtils.getScreenRect().height()
        binding.searchView.setFocusable(false)
        (getSystemService("search") as SearchManager).also { searchManager ->
            binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        }
        // Keeps the search field expanded instead of collapsing it to an icon.
        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {


            // Both branches build the same intent; only the launch differs. In start mode the
            // search screen's result returns through searchLauncher, otherwise the screen is
            // simply opened. Returning true marks the submit as handled.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (isStartMode) {
                    val intent = Intent(applicationContext, SearchBackgroundActivity::class.java)
                    intent.putExtra("query", query)
                    intent.putExtra("isStart", isStartMode)
                    intent.putExtra("isLand", isLandscape)
                    intent.putExtra("ratio", ratio)
                    intent.setAction("android.intent.action.SEARCH")
                    searchLauncher.launch(intent)
                }else{
                    val intent = Intent(applicationContext, SearchBackgroundActivity::class.java)
                    intent.putExtra("query", query)
                    intent.putExtra("isStart", isStartMode)
                    intent.putExtra("isLand", isLandscape)
                    intent.putExtra("ratio", ratio)
                    intent.setAction("android.intent.action.SEARCH")
                    startActivity(intent)
                }

                return true
            }


            // Returning false leaves text changes to the SearchView's default handling.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        val getDataViewModel = viewModel
        // Stays null when signatureHash is null or when any encryption step throws. In that case
        // toString() on the null String? sends the literal text "null" to getData.
        var generateSignature: String? = null
        // Encrypts the request content with the RSA public key held base64-encoded twice in token1()
        val content = AppMainApplication.instance.signatureHash
        if (content != null) {
            try {
                val keyText = String(Base64.decode(AppMainApplication.instance.token1(), Base64.DEFAULT), Charsets.UTF_8)
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(
                    Base64.decode(keyText, Base64.DEFAULT)))

                // OAEP padding is randomized, so encrypting the same content twice gives different
                // ciphertexts. It also limits the plaintext to the key size minus the padding
                // overhead.
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)

                val encryptedBytes = Base64.encode(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
                // Base64.DEFAULT breaks its output into lines, so the newlines are removed to keep
                // the signature on one line.
                generateSignature = String(encryptedBytes, Charsets.UTF_8).replace("\n", "")
            } catch (e: Exception) {
                // the signature stays null
            }
        }
        // Observed with this activity as lifecycle owner, so BgImageCallback gets updates only
        // while the activity is active and is removed on destroy.
        getDataViewModel.getData(generateSignature.toString(), packageName).observe(this, BgImageCallback(this, 0))
    }

    /**
     * The dialog is dismissed first so its window does not outlive the destroyed activity. The
     * Glide caches are cleared after that.
     */
    override fun onDestroy() {
        super.onDestroy()
        val dialog : Dialog? = dialogHolder.dialog
        if (dialog != null && dialog.isShowing) {
            val dialog2 : Dialog? = dialogHolder.dialog
            dialog2?.dismiss()
        }
        try {
            // Glide requires clearDiskCache to run off the main thread and clearMemory to run on
            // it. That is why one runs in a new thread and the other is called directly.
            Thread { Glide.get(this).clearDiskCache() }.start()
            Glide.get(this).clearMemory()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These calls only request finalization and collection; the runtime decides whether to act
        // on them.
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    /**
     * Replaces any fragment tagged back_category_from with a new CategoryListFragment in
     * frameContainerBackground. The new fragment gets the list under the data key. The change goes
     * on the back stack, so Back removes the list again.
     */
    fun showBackgroundCategories(backgroundImages: ArrayList<BackgroundItem>) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val existingFragment = fragmentManager.findFragmentByTag("back_category_from") as CategoryListFragment?
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment)
        }
        val categoryFragment = CategoryListFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("data", backgroundImages)
        categoryFragment.arguments = bundle
        fragmentTransaction.add(R.id.frameContainerBackground, categoryFragment, "back_category_from")
        // adds the transaction to the back stack under the same tag
        if (!fragmentTransaction.isAddToBackStackAllowed) {
            // Thrown before commit when the transaction does not permit back stack use.
            throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
        }
        fragmentTransaction.addToBackStack("back_category_from")
        try {
            // A commit that throws, for example after the state has been saved, is only logged,
            // and the list then does not appear.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the path as a bitmap behind a non-cancelable progress dialog, saves it, then opens
     * UCropActivity with crop ratio settings. preload() is used, so no view receives the image and
     * the listener does all the work.
     */
    fun cropImageFromPath(path: String):Unit {
        val fileDir = this.filesDir
        dialogHolder.showProgressDialog(this, "Please Wait...")
        val dialog : Dialog? = dialogHolder.dialog
        dialog?.setCancelable(false)
        Glide.with(this)
            .asBitmap()
            .load(path)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    val dialog : Dialog? = dialogHolder.dialog
                    if (dialog != null && dialog.isShowing) {
                        val dialog2 : Dialog? = dialogHolder.dialog
                        dialog2?.dismiss()
                    }
                    // Returning false lets Glide run its own failure handling once the dialog is
                    // gone.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    val bitmap: Bitmap? = resource
                    return try {
                        val dialog : Dialog? = dialogHolder.dialog
                        if (dialog != null && dialog.isShowing) {
                            val dialog2 : Dialog? = dialogHolder.dialog
                            dialog2?.dismiss()
                        }

                        // The source file has a fixed name, so each load overwrites the previous
                        // one. The output name includes the current time, so separate crops do not
                        // overwrite each other.
                        val file = File(fileDir, "localFileName.png")
                        // use closes the stream even if compression throws. PNG is lossless, so
                        // the quality value 100 has no effect. A null bitmap leaves an empty file.
                        FileOutputStream(file).use { stream ->
                            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            stream.flush()
                        }

                        try {
                            val inputUri = Uri.fromFile(file)
                            val outputUri = Uri.fromFile(File(filesDir, "SampleCropImage" + System.currentTimeMillis() + ".png"))
                            val options = Bundle()
                            options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this@BGImageActivity, R.color.colorPrimary))

                            AppMainApplication.instance.let {
                                val imageSize = it.getRefViewHold()
                                // A nonzero reference size fixes the crop to its aspectRatio text,
                                // split at the colon. For example, "16:9" gives AspectRatioX 16
                                // and AspectRatioY 9. Both parts must parse as whole numbers.
                                if (imageSize.width != 0 && imageSize.height != 0) {
                                    val ratio = it.getRefViewHold().aspectRatio.split(":")
                                    val widthRatio = ratio[0].toInt().toFloat()
                                    val heightRatio = ratio[1].toInt().toFloat()
                                    options.putFloat("com.yalantis.ucrop.AspectRatioX", widthRatio)
                                    options.putFloat("com.yalantis.ucrop.AspectRatioY", heightRatio)
                                } else {
                                    // Otherwise the user can choose among eight presets.
                                    // DEFAULT_FLAG is 0, so "1:1" starts out selected.
                                    val aspectRatios = arrayOf(
                                        AspectRatio("1:1", 1f, 1f),
                                        AspectRatio("3:2", 3f, 2f),
                                        AspectRatio("2:3", 2f, 3f),
                                        AspectRatio("4:3", 4f, 3f),
                                        AspectRatio("3:4", 3f, 4f),
                                        AspectRatio("16:9", 16f, 9f),
                                        AspectRatio("5:4", 5f, 4f),
                                        AspectRatio("4:5", 4f, 5f)
                                    )
                                    options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", DEFAULT_FLAG)
                                    options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", ArrayList(listOf(*aspectRatios)))
                                }
                            }

                            // The intent is assembled from UCrop's extra keys rather than its
                            // builder. The crop result returns through cropLauncher.
                            val intent = Intent()
                            val uCropBundle = Bundle()
                            uCropBundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
                            uCropBundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                            uCropBundle.putAll(options)
                            intent.setClass(this@BGImageActivity, UCropActivity::class.java)
                            intent.putExtras(uCropBundle)
                            cropLauncher.launch(intent)
                        } catch (e: NullPointerException) {
                            val dialog2 : Dialog? = dialogHolder.dialog
                            if (dialog2 != null && dialog2.isShowing) {
                                val dialog3 : Dialog? = dialogHolder.dialog
                                dialog3?.dismiss()
                            }
                            e.printStackTrace()
                        }

                        // Returning false lets Glide also deliver the bitmap to its target.
                        false
                    } catch (e: FileNotFoundException) {
                        val dialog4 : Dialog? = dialogHolder.dialog
                        if (dialog4 != null && dialog4.isShowing) {
                            val dialog5 : Dialog? = dialogHolder.dialog
                            dialog5?.dismiss()
                        }
                        e.printStackTrace()
                        false
                    } catch (e: IOException) {
                        val dialog6 : Dialog? = dialogHolder.dialog
                        if (dialog6 != null && dialog6.isShowing) {
                            val dialog7 : Dialog? = dialogHolder.dialog
                            dialog7?.dismiss()
                        }
                        e.printStackTrace()
                        false
                    }
                }
            }).preload()
    }

    /**
     * Start mode requires a selected Uri and hands ratio, the USER flag, profile and hex back to
     * the caller. Otherwise the same values go to CreateLogoActivity together with loadUserFrame.
     * When an ad holder exists, the intent is passed to showInterstitial. In start mode with no
     * Uri, the else branch runs and also does nothing, because it checks the Uri again.
     */
    fun finishWithSelection() {
        if (isStartMode && selectedImageUri != null) {
            val resultIntent = Intent().apply {
                putExtra("ratio", ratio)
                putExtra("USER", true)
                putExtra("profile", selectedImageUri.toString())
                putExtra("hex", hexColor)
            }
            if (overlayController != null) {
                // Switched to true only on this path, reversing the false set in onCreate.
                overlayController!!.isResultMode = true
                overlayController!!.showInterstitial(resultIntent)
            } else {
                if (selectedImageUri != null) {
                    setResult(RESULT_OK, resultIntent)
                }
                else {
                    Log.d("BGImageActivity", "Image Not Retrieved")
                }
                // Finishes even when no result was set, so the caller then sees the default
                // canceled result.
                finish()
            }
        } else {
            if (selectedImageUri != null) {
                val intent = Intent(this, CreateLogoActivity::class.java).apply {
                    putExtra("ratio", ratio)
                    putExtra("loadUserFrame", true)
                    putExtra("profile", selectedImageUri.toString())
                    putExtra("hex", hexColor)
                }
                if (overlayController != null) {
                    overlayController!!.showInterstitial(intent)
                } else {
                    if (selectedImageUri != null) {
                        startActivity(intent)
                    } else {
                        Log.d("BGImageActivity", "Image Not Retrieved")
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Index of the preselected preset in cropImageFromPath's aspect ratio list.
         */
        const val DEFAULT_FLAG = 0
        const val INIT_FLAG = 0

        // Stores the files directory path in the preferences
        @JvmStatic
        fun initPreferences(activity: BGImageActivity) {
            activity.preferenceStore = AppPreferences(activity)
            // apply() writes asynchronously, so the value is in memory at once but may not be on
            // disk yet.
            activity.preferenceStore!!.preferences.edit().putString(null, activity.filesDir.path).apply()
        }

        @JvmStatic
        fun showPermissionDialog(activity: BGImageActivity) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
            val settingsListener = AppSettingsDialogListener(activity)
            builder.setPositiveButton("GOTO SETTINGS", settingsListener)
            val cancelListener = DismissDialogListener.INSTANCE
            builder.setNegativeButton("Cancel", cancelListener)
            builder.show()
        }
    }
    /**
     * Euclid's algorithm: it recurses on (i3, i2 % i3) until the remainder is 0. For example,
     * gcd(1920, 1080) steps through (1080, 840), (840, 240), (240, 120) and (120, 0), and returns
     * 120.
     */
    fun gcd(i2: Int, i3: Int): Int {
        return if (i3 != 0) gcd(i3, i2 % i3) else i2
    }

    /**
     * With an ad holder and a visible content frame (0 is View.VISIBLE), Back hides the frame (8
     * is View.GONE) and dismisses the ad instead of leaving. In every other case the default Back
     * handling runs, which also pops the category fragment.
     */
    override fun onBackPressed() {
        val layout : FrameLayout? = if (overlayController != null) {
            binding.contentLayout
        } else {
            null
        }
        if (overlayController != null) {
            if (layout != null) {
            if (layout!!.visibility == 0) {
                layout!!.visibility = 8
                overlayController!!.dismiss()
                return
            }
           }
        }
        super.onBackPressed()
    }

}
