@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package com.app.renlaria.thumbnailmaker.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ads.AdViewHolder
import app.callbacks.BackgroundImageTarget
import app.callbacks.CloseCreateLogoAction
import app.callbacks.CreateLogoSaveCallback
import app.callbacks.ExportLogoAction
import app.callbacks.SaveLogoAction
import app.callbacks.ImageSaveTask
import app.callbacks.LoadLogoDataTask
import app.model.TemplateInfo
import app.callbacks.SaveAndShareLambda
import app.callbacks.SavingProgressTask
import app.callbacks.StickerRestorer
import app.callbacks.TemplateLayerLoader
import androidx.core.view.doOnLayout
import app.database.DatabaseHelper
import app.model.ElementInfo
import app.model.TemplateLoader
import app.sticker2.TextInfo
import app.util2.BitmapUtils
import app.util2.ProgressDialogHelper
import android.graphics.Matrix
import app.callbacks.CreateLogoCallback
import app.callbacks.CreateLogoClickListener
import app.callbacks.CreateLogoMoveListener
import app.callbacks.CreateLogoNudgeListener
import app.callbacks.CreateLogoPermissionClickListener
import app.callbacks.CreateLogoTouchListener
import app.callbacks.DismissDialogListener
import app.callbacks.DrawableStickerCheckListener
import app.callbacks.LetterSpacingRefreshTask
import app.callbacks.LogoCallbackHandler
import app.callbacks.LogoResultHandler
import app.callbacks.NudgeClickListener
import app.callbacks.ShadowSwitchListener
import app.callbacks.ClickListeners
import app.callbacks.StickerMapHandler
import app.callbacks.StickerMapProvider
import app.gallery.LayerListFragment
import app.callbacks.TextDialogListener
import app.databinding.CreatePosterBinding
import app.editor.PageFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.model.PosterCo
import app.model.StickerListB
import app.sticker2.Sticker
import app.sticker2.StickerTouchListener
import app.sticker2.TextSticker
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.view.FitEditText
import com.bumptech.glide.Glide
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.StickerView
import uz.shift.colorpicker.LineColorPicker
import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.ColorPickerAdapter
import app.model.GradientConfig
import app.renlaria.adapter.ColorPaletteAdapter
import app.renlaria.adapter.FontAdapter
import app.renlaria.adapter.TextureAdapter
import listeners.ItemClickListener
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * The editor: a canvas (binding.mainRel, a StickerView) of the chosen ratio over a background
 * image or colour, with text and image layers that are added, selected, moved, scaled, rotated,
 * coloured, faded, shadowed and deleted through the panels below it.
 *
 * Extras: "ratio" ("W:H"), "loadUserFrame", "profile" (background image Uri, may be empty) and
 * "hex" (background colour, may be empty).
 */
class CreateLogoActivity : AppCompatActivity(), StickerTouchListener {

    lateinit var binding: CreatePosterBinding
    lateinit var layStMain: RelativeLayout

    @JvmField var pickerOpen = false
    @JvmField var selectedImageUri: Uri? = null
    @JvmField var cameraImageUri: Uri? = null
    @JvmField var savedUri: Uri? = null
    @JvmField var currentBitmap: Bitmap? = null
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f
    @JvmField var ratio = "1:1"
    @JvmField var author = ""
    @JvmField var filterName = ""
    @JvmField var fontName = ""
    @JvmField var category = ""
    @JvmField var maxSizeLimit = 0
    @JvmField var fontScale = 0f
    @JvmField var hexColor = ""
    @JvmField var profile = ""
    @JvmField var loadUserFrame = false

    // Template hooks (a design opened from the server or the database fills these).
    @JvmField var categoryId = -1
    @JvmField var positionId = 0
    @JvmField var colorPanel: PosterCo? = null
    @JvmField var textingR = ArrayList<Any>()
    @JvmField var elementaryR = ArrayList<Any>()
    @JvmField var currentColorIndex = 0
    @JvmField var hasChanges = false
    @JvmField var needsRefresh = false

    @JvmField val palette = intArrayOf(Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
        Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY)

    @JvmField val scope: CoroutineScope = MainScope()

    /** The app's view model (sticker catalogue, template data), from Koin. */
    val viewModel: app.templates.MainViewModel by lazy(ViewModelCreator(this, null, StoreViewModelCreator(this), { null }))

    /** The "Saving..." dialog of the save steps. */
    @JvmField val dataStore = ProgressDialogHelper()
    /** A saved design opened from My designs: the "USER" list and the design's index in it. */
    @JvmField var backgroundItems = ArrayList<TemplateInfo>()
    @JvmField var currentFontSize = "0"
    /** The layers panel, in layContainer; its list is filled each time it opens. */
    @JvmField val layerListFragment = LayerListFragment()
    /** Undo steps: each holds the layers' records (TextInfo, ElementInfo) keyed by their place in the stack. */
    @JvmField val undoStates = ArrayList<ArrayList<Any>>()
    @JvmField var undoIndex = -1
    /** The canvas as last kept or restored (its records' text), to tell whether it changed since. */
    private var shownState = ""
    /** The ad shown before the share screen, when a screen sets one. */
    @JvmField var dataHolder: AdViewHolder? = null

    /** Gallery: GetContent (images), then the crop screen. */
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), LogoResultHandler(this, 1) as ActivityResultCallback<Uri?>)
    /** Camera: TakePicture(cameraImageUri), then the crop screen. */
    @JvmField val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), CreateLogoCallback(this, 0) as ActivityResultCallback<Boolean>)
    /** uCrop: its output becomes an image layer. */
    @JvmField val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LogoResultHandler(this, 2) as ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /** The cut-out screen (CropActivity): its "result" path becomes an image layer. */
    @JvmField val fontPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LogoCallbackHandler(this, 0) as ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /** The cut-out screen for the selected image layer: its "result" replaces the image. */
    @JvmField val replaceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LogoCallbackHandler(this, 1) as ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /** The shape screen (ObCShapeMainActivity) for the selected image layer: its "path" replaces the image. */
    @JvmField val shapeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LogoResultHandler(this, 0) as ActivityResultCallback<androidx.activity.result.ActivityResult>)
    @JvmField val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.callbacks.PickerCallbacks.instance as ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /** The background screen: its cropped picture (data) or colour (hex) becomes the canvas background. */
    @JvmField val backgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                profile = result.data!!.data?.toString() ?: ""
                hexColor = result.data!!.getStringExtra("hex") ?: ""
                loadBackground()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreatePosterBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        layStMain = binding.layStMain
        stickerViewRef = binding.mainRel
        layerPanelRef = binding.layContainer
        layerButtonRef = binding.btnLayControls
        StickerView.handlingSticker = null

        ratio = intent.getStringExtra("ratio") ?: "1:1"
        loadUserFrame = intent.getBooleanExtra("loadUserFrame", false)
        profile = intent.getStringExtra("profile") ?: ""
        hexColor = intent.getStringExtra("hex") ?: ""

        binding.mainRel.setOnStickerTouchListener(this)
        binding.rootLayout.findViewById<View>(R.id.ll_save)!!.setOnClickListener { saveDesign() }
        categoryId = intent.getIntExtra("categoryId", -1)
        if (categoryId == 0) {
            currentFontSize = intent.getStringExtra("position") ?: "0"
            TemplateLoader.execute(scope, {}, LoadLogoDataTask(this), CreateLogoSaveCallback(this))
        }
        supportFragmentManager.beginTransaction().add(R.id.layContainer, layerListFragment).commit()
        wirePanels()
        // The sticker catalogue: "MY PICK" and one tab per category (CreateLogoCallback builds them).
        viewModel.getStickers(SplashActivity.apiToken(), packageName)
            .observe(this, CreateLogoCallback(this, 2) as androidx.lifecycle.Observer<in app.model.Resource<app.model.StickerListA>>)
        binding.mainRels.post { sizeCanvas(); recordState() }
        // A template from the content server: its layers once the canvas has its size.
        colorPanel = intent.getParcelableExtra("poster")
        if (colorPanel != null) {
            binding.mainRels.post { binding.mainRel.doOnLayout { loadLayers() } }
        }
        // The ad before the share screen; a house ad covers the editor in its own frame.
        val adFrame = android.widget.FrameLayout(this).apply { visibility = View.GONE }
        addContentView(adFrame, android.view.ViewGroup.LayoutParams(-1, -1))
        dataHolder = AdViewHolder(this, adFrame).apply { loadAd() }
    }

    override fun onDestroy() {
        scope.cancel()
        if (stickerViewRef === binding.mainRel) {
            stickerViewRef = null
            layerPanelRef = null
            layerButtonRef = null
        }
        super.onDestroy()
    }

    /** Fits the canvas of the chosen ratio into the free area, then puts the background on it. */
    fun sizeCanvas() {
        val parts = ratio.split(":")
        val rw = parts.getOrNull(0)?.toFloatOrNull() ?: 1f
        val rh = parts.getOrNull(1)?.toFloatOrNull() ?: 1f
        val w = binding.mainRels.width.toFloat()
        val h = binding.mainRels.height.toFloat()
        if (w <= 0f || h <= 0f || rw <= 0f || rh <= 0f) {
            return
        }
        if (w / h > rw / rh) {
            offsetY = h
            offsetX = h * rw / rh
        } else {
            offsetX = w
            offsetY = w * rh / rw
        }
        ResizeMainRelRunnable(binding.mainRels, this).run()
        (binding.mainRel.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
        loadBackground()
    }

    /**
     * Save: PNG or JPG writes the canvas to DCIM/VividThumbnailMaker (ImageSaveTask), keeps the
     * design in My designs and opens the share screen (SaveAndShareLambda); "My designs" only keeps
     * the design (ExportLogoAction) and closes the editor.
     */
    fun saveDesign() {
        AlertDialog.Builder(this).setTitle(R.string.save).setItems(arrayOf("PNG", "JPG", getString(R.string.my_designs))) { _, which ->
            if (which == 2) {
                TemplateLoader.execute(scope, SaveLogoAction(this), ExportLogoAction(this), CloseCreateLogoAction(this))
                return@setItems
            }
            val bitmap = BitmapUtils.scaleBitmap(captureView(this, binding.mainRel), offsetX.toInt(), offsetY.toInt())
            TemplateLoader.execute(scope, SavingProgressTask(this), ImageSaveTask(which == 0, this, bitmap), SaveAndShareLambda(this))
        }.show()
    }

    fun loadBackground() {
        if (hexColor.isNotBlank()) {
            try {
                binding.backgroundImg.setImageDrawable(null)
                binding.backgroundImg.setBackgroundColor(Color.parseColor(hexColor))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        if (profile.isNotBlank()) {
            Glide.with(this).asBitmap().load(Uri.parse(profile))
                .into(BackgroundImageTarget(this, ratio, "nonCreated"))
        }
    }

    /** The canvas as a picture (MainRelLayoutListener), or null while it has no size. */
    fun captureViewBitmap(view: View): Bitmap? =
        if (view.width > 0 && view.height > 0) captureView(this, view as StickerView) else null

    /** A captured canvas as its background picture; [keep] also keeps it in a file, as a new background is. */
    fun applyCapturedBitmap(bitmap: Bitmap, keep: Boolean) =
        addBitmapLayer(this, category, "Background", bitmap, if (keep) "nonCreated" else null)

    private fun wirePanels() {
        val b = binding
        view<View>(R.id.bt_bg).setOnClickListener {
            backgroundLauncher.launch(Intent(this, BackgroundForEditActivity::class.java).putExtra("isRatio", ratio))
        }
        view<View>(R.id.add_text).setOnClickListener { showTextDialog(null) }
        view<View>(R.id.bt_text).setOnClickListener { showTextDialog(null) }
        view<View>(R.id.add_frame).setOnClickListener { showPickerDialog(false) }
        view<View>(R.id.bt_image).setOnClickListener { showPickerDialog(false) }
        view<View>(R.id.add_sticker).setOnClickListener { showStickerTab() }
        view<View>(R.id.bt_sticker).setOnClickListener { showStickerTab() }
        view<View>(R.id.stIvClose).setOnClickListener { b.stickerLayoutTab.visibility = View.GONE }
        view<View>(R.id.btn_bckprass).setOnClickListener { onBackPressed() }
        b.ivUnselect.setOnClickListener { hideAllPanels() }
        view<View>(R.id.ivDelete).setOnClickListener { deleteSticker() }
        view<View>(R.id.ivLock).setOnClickListener { lockSticker() }
        b.btnLayControls.setOnClickListener {
            if (b.layContainer.visibility == View.VISIBLE) ClickListeners.instanceHidePanel.onClick(it) else showLayers()
        }
        b.btnUndo.setOnClickListener { undo() }
        b.btnRedo.setOnClickListener { redo() }
        b.layRemove.setOnTouchListener(CreateLogoTouchListener(this))

        // text panel
        view<View>(R.id.lay3).setOnClickListener { (b.mainRel.currentSticker as? TextSticker)?.let { showTextDialog(it) } }
        val textPanels = listOf(b.fontsShow, b.colorShow, b.sadowShow, b.spaceShow, b.controlsShow, b.tDShow, b.textTexture)
        view<View>(R.id.lay_fonts_control).setOnClickListener { showOnly(textPanels, b.fontsShow) }
        view<View>(R.id.lay_colors_control).setOnClickListener { showOnly(textPanels, b.colorShow) }
        view<View>(R.id.lay_shadow_control).setOnClickListener { showOnly(textPanels, b.sadowShow) }
        view<View>(R.id.lay_fonts_Spacing).setOnClickListener { showOnly(textPanels, b.spaceShow) }
        view<View>(R.id.lay_controls_control).setOnClickListener { showOnly(textPanels, b.controlsShow) }
        view<View>(R.id.lay_fonts_Curve).setOnClickListener { showOnly(textPanels, b.tDShow) }
        view<View>(R.id.layTextTexture).setOnClickListener { showOnly(textPanels, b.textTexture) }
        wireStylePanels()
        b.picker.setOnColorChangedListener { color -> currentText()?.let { it.setTextColor(color); refresh() } }
        view<LineColorPicker>(R.id.pickerShadow).setOnColorChangedListener { color -> currentText()?.let { it.setShadowColor(color); refresh() } }
        view<LineColorPicker>(R.id.pickerBorder).setOnColorChangedListener { color ->
            currentText()?.let { it.setStrokeColor(color); if (it.strokeWidth < 1) it.setStrokeWidth(2); it.resizeText2(); refresh() }
        }
        view<LineColorPicker>(R.id.pickerBg).setOnColorChangedListener { color ->
            currentText()?.let { it.fillColor = color; it.shaderMode = 2; it.shaderAlpha = 255; refresh() }
        }
        b.switch1.setOnCheckedChangeListener(ShadowSwitchListener(this))
        onSeek(b.seekBarShadow, 20) { p -> currentText()?.let { it.setShadowRadius(p); it.resizeText2() } }
        onSeek(b.seekOutlineSize, 20) { p -> currentText()?.let { it.setStrokeWidth(p); it.resizeText2() } }
        onSeek(b.seekLetterSpacing, 100) { p -> fontScale = p / 100f; setLetterSpacing() }
        onSeek(b.seekLineSpacing, 100) { p -> currentText()?.let { it.lineSpacingAdd = p.toFloat(); it.resizeText2() } }
        onSeek(b.xTRoteSeekBar, 90) { p -> currentText()?.rotationX = p - 45 }
        onSeek(b.yTRoteSeekBar, 90) { p -> currentText()?.rotationY = p - 45 }
        onSeek(b.curveTRoteSeekBar, 360) { p -> currentText()?.setCurve((p - 180).toFloat()) }
        // style: bold and italic toggle (1, 2, both 3), underline, case (as typed, lower, upper, title)
        view<View>(R.id.btnBoldFont).setOnClickListener { currentText()?.let { it.setTextStyle(it.fontStyle xor 1); it.resizeText2(); refresh() } }
        view<View>(R.id.btnItalicFont).setOnClickListener { currentText()?.let { it.setTextStyle(it.fontStyle xor 2); it.resizeText2(); refresh() } }
        view<View>(R.id.btnUnderlineFont).setOnClickListener { currentText()?.let { it.setUnderlined(!it.underlined); it.resizeText2(); refresh() } }
        view<View>(R.id.btnCapitalFont).setOnClickListener { currentText()?.let { it.setTextCase((it.textCase + 1) % 4); it.resizeText2(); refresh() } }
        view<View>(R.id.btnAlignMentFont).setOnClickListener { alignText(android.text.Layout.Alignment.ALIGN_NORMAL) }
        view<View>(R.id.btnCenterFont).setOnClickListener { alignText(android.text.Layout.Alignment.ALIGN_CENTER) }
        view<View>(R.id.btnRightFont).setOnClickListener { alignText(android.text.Layout.Alignment.ALIGN_OPPOSITE) }
        b.btnLeft.setOnClickListener(NudgeClickListener(this, 0))
        b.btnRight.setOnClickListener(NudgeClickListener(this, 1))
        b.btnUp.setOnClickListener(NudgeClickListener(this, 2))
        b.btnDown.setOnClickListener(NudgeClickListener(this, 3))
        // held arrows repeat the nudge, with the guide lines shown until release
        b.btnLeft.setOnTouchListener(app.util2.RepeatClickListener(0, 100, b.guidelines, NudgeClickListener(this, 0)))
        b.btnRight.setOnTouchListener(app.util2.RepeatClickListener(0, 100, b.guidelines, NudgeClickListener(this, 1)))
        b.btnUp.setOnTouchListener(app.util2.RepeatClickListener(0, 100, b.guidelines, NudgeClickListener(this, 2)))
        b.btnDown.setOnTouchListener(app.util2.RepeatClickListener(0, 100, b.guidelines, NudgeClickListener(this, 3)))
        b.ivIncrease.setOnClickListener(CreateLogoNudgeListener(this, 0))
        b.ivDecrease.setOnClickListener(CreateLogoNudgeListener(this, 1))
        b.ivIncreaseRotate.setOnClickListener(CreateLogoMoveListener(this, 1))
        b.ivDecreaseRotate.setOnClickListener(CreateLogoMoveListener(this, 2))

        // image panel
        val stickerPanels = listOf(b.controlsStickerCrop, b.llShowColor, b.llShowOpacity, b.llShowStControl, b.shadowShowSticker, b.stDShow)
        view<View>(R.id.rlCrop).setOnClickListener { showOnly(stickerPanels, b.controlsStickerCrop) }
        view<View>(R.id.rlColor).setOnClickListener { showOnly(stickerPanels, b.llShowColor) }
        view<View>(R.id.rlOpacity).setOnClickListener { showOnly(stickerPanels, b.llShowOpacity) }
        view<View>(R.id.rlControl).setOnClickListener { showOnly(stickerPanels, b.llShowStControl) }
        view<View>(R.id.lay_shadow_sticker_control).setOnClickListener { showOnly(stickerPanels, b.shadowShowSticker) }
        view<View>(R.id.laySticker3dControl).setOnClickListener { showOnly(stickerPanels, b.stDShow) }
        view<View>(R.id.lvCut).setOnClickListener { replaceWithCutOut() }
        view<View>(R.id.lvShape).setOnClickListener { openShapeCrop() }
        b.picker1.setOnColorChangedListener { color -> currentImage()?.let { it.tintColor = color; it.hue = 0; processSticker(it) } }
        view<View>(R.id.btnEditStColorRemove).setOnClickListener { currentImage()?.let { it.tintColor = 0; it.hue = 0; processSticker(it) } }
        onSeek(b.hueSeekBar, 360) { p -> currentImage()?.let { it.hue = p - 180; processSticker(it) } }
        b.switch2.setOnCheckedChangeListener(DrawableStickerCheckListener(this))
        onSeek(b.seekBarStickerShadow, 25) { p -> currentImage()?.let { it.shadowRadius = p; processSticker(it) } }
        view<LineColorPicker>(R.id.pickerStickerShadow).setOnColorChangedListener { color -> currentImage()?.let { it.shadowColor = color; processSticker(it) } }
        onSeek(b.alphaSeekBar, 255) { p -> b.mainRel.currentSticker?.copyWith(p) }
        b.alphaSeekBar.progress = 255
        b.btnRightS.setOnClickListener(CreateLogoMoveListener(this, 3))
        b.btnLeftS.setOnClickListener(CreateLogoMoveListener(this, 4))
        b.btnDownS.setOnClickListener(CreateLogoMoveListener(this, 5))
        b.btnUpS.setOnClickListener(CreateLogoNudgeListener(this, 5))
        b.ivIncreaseSticker.setOnClickListener(CreateLogoMoveListener(this, 0))
        b.ivDecreaseSticker.setOnClickListener(CreateLogoNudgeListener(this, 1))
        b.ivIncreaseRotateSticker.setOnClickListener(CreateLogoMoveListener(this, 1))
        b.ivDecreaseRotateSticker.setOnClickListener(CreateLogoNudgeListener(this, 2))
    }

    /**
     * The text panels' lists, each applied to the selected text layer: fonts (assets/font, then the
     * app's font folder), colours of color_json.json, textures and gradients; and the image layer's
     * shadow colours.
     */
    private fun wireStylePanels() {
        val b = binding
        val fonts = FontAdapter(this, ArrayList(assets.list("font")!!.sorted()))
        fonts.callback = callback.SelectionCallback { names, position, _, _ ->
            fonts.selectedPosition = position
            fonts.notifyDataSetChanged()
            currentText()?.let {
                it.label = names[position]
                it.setTypeface(loadTypeface(names[position]))
                it.setTextStyle(it.fontStyle)
                it.resizeText2()
                refresh()
            }
        }
        val fontList = view<RecyclerView>(R.id.font_gridview)
        fontList.layoutManager = GridLayoutManager(this, 3)
        fontList.adapter = fonts

        colorList(b.textColorRecycler) { text, color -> clearFill(text); text.setTextColor(color) }
        colorList(b.textBorderRecycler) { text, color -> text.setStrokeColor(color); if (text.strokeWidth < 1) text.setStrokeWidth(2) }
        colorList(b.textShadowColorRecycler) { text, color -> text.setShadowColor(color) }
        colorList(b.textBgColorRecycler) { text, color -> text.fillColor = color; text.shaderMode = 2; text.shaderAlpha = 255 }
        b.textShadowStickerColorRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        b.textShadowStickerColorRecycler.adapter = ColorPickerAdapter(this, ItemClickListener { color ->
            currentImage()?.let { it.shadowColor = color; processSticker(it) }
        })

        val textures = TextureAdapter(this, TEXTURES)
        // A tap only marks the texture (DispatchClickListener kind 7); the marked row's change notice tells it here.
        textures.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (positionStart == textures.selectedIndex && positionStart < TEXTURES.size) {
                    currentText()?.let { applyTexture(it, TEXTURES[positionStart]) }
                }
            }
        })
        b.textTextureRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        b.textTextureRecycler.adapter = textures

        b.textTextureGradientRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        b.textTextureGradientRecycler.adapter = ColorPaletteAdapter(this, GRADIENTS, object : ColorPaletteAdapter.OnColorClickListener {
            override fun onColorSelected(position: Int, gradientConfig: GradientConfig) {
                currentText()?.let { applyGradient(it, gradientConfig) }
            }
        })
    }

    private fun colorList(list: RecyclerView, action: (TextSticker, Int) -> Unit) {
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = ColorPickerAdapter(this, ItemClickListener { color ->
            currentText()?.let { action(it, color); it.resizeText2(); refresh() }
        })
    }

    /** A texture fills the letters; its name is kept (fontFamily) for the undo list and saving. */
    fun applyTexture(sticker: TextSticker, texture: Int) {
        sticker.fontFamily = resources.getResourceEntryName(texture)
        sticker.setRgb(0, 0, 0)
        val bitmap = BitmapFactory.decodeResource(resources, texture)
        sticker.fillPaint.shader = BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
        refresh()
    }

    /** A gradient runs corner to corner over the letters; its two colours are kept (colorR, colorG). */
    fun applyGradient(sticker: TextSticker, gradient: GradientConfig) {
        sticker.fontFamily = ""
        sticker.setRgb(gradient.colorStart, gradient.colorEnd, 0)
        sticker.fillPaint.shader = LinearGradient(0f, 0f, sticker.scaledWidth, sticker.scaledHeight,
            intArrayOf(gradient.colorStart, gradient.colorEnd), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        refresh()
    }

    /** A plain colour takes the place of a texture or gradient. */
    private fun clearFill(sticker: TextSticker) {
        sticker.fontFamily = ""
        sticker.setRgb(0, 0, 0)
        sticker.fillPaint.shader = null
    }

    private fun <T : View> view(id: Int): T = binding.rootLayout.findViewById<T>(id)!!

    private fun showOnly(panels: List<View>, shown: View) {
        for (panel in panels) {
            panel.visibility = if (panel === shown && panel.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    private fun onSeek(seekBar: SeekBar, max: Int, action: (Int) -> Unit) {
        seekBar.max = max
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    action(progress)
                    refresh()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun alignText(alignment: android.text.Layout.Alignment) {
        val sticker = currentText() ?: return
        sticker.alignment = alignment
        sticker.resizeText2()
        refresh()
    }

    private fun currentText(): TextSticker? = binding.mainRel.currentSticker as? TextSticker

    private fun currentImage(): DrawableSticker? = binding.mainRel.currentSticker as? DrawableSticker

    private fun refresh() {
        binding.mainRel.invalidate()
    }

    /** Opens the text dialog: a new text layer, or the text of the given one. */
    fun showTextDialog(editing: TextSticker?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_text)
        val input = dialog.findViewById<FitEditText>(R.id.text_input)!!
        val done = dialog.findViewById<Button>(R.id.text_done)!!
        if (editing != null) {
            input.setText(editing.text)
            done.setOnClickListener(TextDialogListener(this, input, dialog))
        } else {
            done.setOnClickListener(TextDialogListener(input, this, dialog))
        }
        dialog.findViewById<Button>(R.id.text_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Asks where a new image layer comes from: gallery or camera. With cutOut the picked image
     * goes to the cut-out screen (CropActivity), otherwise to the crop screen (uCrop).
     */
    fun showPickerDialog(cutOut: Boolean) {
        pickerOpen = cutOut
        val view = layoutInflater.inflate(R.layout.dialog_pick_image, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.pick_gallery)!!.setOnClickListener(CreateLogoPermissionClickListener(this, dialog))
        view.findViewById<View>(R.id.pick_camera)!!.setOnClickListener(CreateLogoClickListener(this, dialog))
        view.findViewById<View>(R.id.pick_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showStickerTab() {
        binding.stickerLayoutTab.visibility = View.VISIBLE
        binding.layStMain.visibility = View.GONE
        binding.layTextMain.visibility = View.GONE
    }

    /** The catalogue tabs: "MY PICK" first, then one tab per sticker category. */
    fun setupTabs(items: ArrayList<StickerListB>) {
        binding.viewPager.adapter = PageFragmentAdapter(supportFragmentManager, lifecycle, items.size)
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position -> tab.text = items[position].catName }.attach()
    }

    fun loadTypeface(name: String?): Typeface {
        return try {
            Typeface.createFromAsset(assets, "font/$name")
        } catch (e: RuntimeException) {
            // a font of the app's font folder, which FontAdapter lists after the bundled ones
            val file = File(getExternalFilesDir(null), "font/$name")
            try {
                if (file.exists()) Typeface.createFromFile(file) else Typeface.DEFAULT
            } catch (e2: RuntimeException) {
                Typeface.DEFAULT
            }
        }
    }

    /** A picked (and cropped) image file becomes a new image layer in the middle of the canvas. */
    fun addImageSticker(path: String?) {
        val bitmap = BitmapFactory.decodeFile(path ?: return) ?: return
        val sticker = DrawableSticker(BitmapDrawable(resources, bitmap), bitmap.width, bitmap.height)
        sticker.imagePath = path
        sticker.order = View.generateViewId()
        binding.mainRel.addStickerImmediately(sticker, 1)
        recordState()
        showStickerControls()
    }

    /** The crop screen's result: its output file becomes an image layer. */
    fun handleActivityResult(data: Intent) {
        val output = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
        addImageSticker(output.path)
    }

    private fun replaceWithCutOut() {
        val sticker = currentImage() ?: return
        val intent = Intent(this, com.weltanix.removal.activity.CropActivity::class.java)
        intent.data = Uri.fromFile(File(sticker.imagePath ?: return))
        replaceLauncher.launch(intent)
    }

    private fun openShapeCrop() {
        val sticker = currentImage() ?: return
        val intent = Intent(this, com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity::class.java)
        shapeLauncher.launch(intent.putExtra("image", sticker.imagePath ?: return))
    }

    override fun onDown(stickerView: StickerView, motionEvent: MotionEvent) {
        // Layers put on since the last step (a template's, a deletion by the corner handle) become a step first.
        recordState()
        showControlsFor(stickerView.currentSticker)
    }

    override fun onMove(stickerView: StickerView, motionEvent: MotionEvent) {
    }

    override fun onUp(stickerView: StickerView, motionEvent: MotionEvent) {
        recordState()
    }

    /** Opens the layers panel with one row per layer, topmost first. */
    fun showLayers() {
        binding.layContainer.animate().cancel()
        binding.layContainer.translationX = 0f
        binding.layContainer.visibility = View.VISIBLE
        recordState()
        layerListFragment.populateList()
    }

    /**
     * Keeps the canvas's layers as a new undo step (dropping the steps that were undone), unless
     * nothing changed since the current step.
     */
    fun recordState() {
        val records = layerRecords()
        if (undoIndex >= 0 && records.toString() == shownState) {
            return
        }
        while (undoStates.size > undoIndex + 1) {
            undoStates.removeAt(undoStates.size - 1)
        }
        undoStates.add(records)
        undoIndex = undoStates.size - 1
        shownState = records.toString()
    }

    /** An undo step has been put back on the canvas (UndoDataLoadCoroutine). */
    fun onStateShown() {
        shownState = layerRecords().toString()
    }

    /** The records of the canvas's layers, each keyed by its place in the stack. */
    private fun layerRecords(): ArrayList<Any> {
        val values = FloatArray(9)
        val records = ArrayList<Any>()
        binding.mainRel.stickers.forEachIndexed { index, sticker ->
            if (sticker is TextSticker) {
                records.add(sticker.toInfo().also { it.ORDER = index })
            } else if (sticker is DrawableSticker) {
                val info = imageRecord(sticker, index, values)
                info.leftRightShadow = sticker.shadowDx
                info.topBottomShadow = sticker.shadowDy
                info.outersize = sticker.maskSize
                info.outercolor = sticker.maskColor
                info.lockUnlock = if (sticker.locked) 1 else 0
                records.add(info)
            }
        }
        return records
    }

    /** Steps back to the previous undo step (changes not yet kept become a step first). */
    fun undo() {
        recordState()
        if (undoIndex > 0) {
            undoIndex--
            showState(undoStates[undoIndex])
        }
    }

    fun redo() {
        if (undoIndex < undoStates.size - 1) {
            undoIndex++
            showState(undoStates[undoIndex])
        }
    }

    /** Rebuilds the canvas from an undo step: StickerMapProvider keys the records, StickerMapHandler loads them. */
    private fun showState(records: ArrayList<Any>) {
        textingR = ArrayList(records.filterIsInstance<TextInfo>())
        elementaryR = ArrayList(records.filterIsInstance<ElementInfo>())
        binding.progressUndo.visibility = View.VISIBLE
        binding.btnUndo.visibility = View.GONE
        binding.btnRedo.visibility = View.GONE
        StickerMapHandler(this).invoke(StickerMapProvider(this).invoke())
    }

    private fun showControlsFor(sticker: Sticker?) {
        when (sticker) {
            is TextSticker -> showTextControls()
            is DrawableSticker -> showStickerControls()
            else -> hideAllPanels()
        }
    }

    fun showTextControls() {
        binding.relativeDelete.visibility = View.VISIBLE
        binding.stickerLayoutTab.visibility = View.GONE
        binding.layStMain.visibility = View.GONE
        binding.layTextMain.visibility = View.VISIBLE
        binding.layTextEdit.visibility = View.VISIBLE
    }

    // The panels under the names the shared layer-panel listeners use.
    fun getStickerOptionsLayout(): View = binding.layStkrMain
    fun getTextOptionsLayout(): View = binding.layTextMain
    fun getTextMenuLayout(): View = binding.layTextEdit
    fun getBackgroundOptionsLayout(): View = binding.layFilter
    fun getColorOptionsLayout(): View = binding.layEffects
    fun getLayStkrMain(): View = binding.layStkrMain
    fun getLayTextMain(): View = binding.layTextMain
    fun getLayTextEdit(): View = binding.layTextEdit

    fun showStickerControls() {
        binding.relativeDelete.visibility = View.VISIBLE
        binding.stickerLayoutTab.visibility = View.GONE
        binding.layTextMain.visibility = View.GONE
        binding.layStMain.visibility = View.VISIBLE
        binding.layStkrMain.visibility = View.VISIBLE
    }

    fun hideAllPanels() {
        binding.mainRel.currentSticker = null
        binding.relativeDelete.visibility = View.GONE
        binding.stickerLayoutTab.visibility = View.GONE
        binding.layStMain.visibility = View.GONE
        binding.layTextMain.visibility = View.GONE
        binding.layContainer.visibility = View.GONE
    }

    fun deleteSticker() {
        binding.mainRel.removeCurrentSticker()
        hideAllPanels()
        recordState()
    }

    /** Locks the selected layer: touches pass it by until the layer list unlocks it. */
    fun lockSticker() {
        val sticker = binding.mainRel.currentSticker ?: return
        sticker.locked = true
        hideAllPanels()
        recordState()
    }

    /** dir is "incX" (right), "decX" (left), "incY" (down) or "decY" (up). */
    fun moveSticker(dir: String) {
        val sticker = binding.mainRel.currentSticker ?: return
        val step = 5f * resources.displayMetrics.density
        when (dir) {
            "incX" -> sticker.matrix.postTranslate(step, 0f)
            "decX" -> sticker.matrix.postTranslate(-step, 0f)
            "incY" -> sticker.matrix.postTranslate(0f, step)
            "decY" -> sticker.matrix.postTranslate(0f, -step)
        }
        refresh()
    }

    /** "incX" grows the selected layer by 5 %, "decX" shrinks it, about its centre. */
    fun scaleSticker(dir: String) {
        val sticker = binding.mainRel.currentSticker ?: return
        val center = mappedCenter(sticker)
        val factor = if (dir == "incX") 1.05f else 0.95f
        sticker.matrix.postScale(factor, factor, center[0], center[1])
        refresh()
    }

    /** "incX" turns the selected layer 5 degrees clockwise, "decX" back, about its centre. */
    fun rotateSticker(dir: String) {
        val sticker = binding.mainRel.currentSticker ?: return
        val center = mappedCenter(sticker)
        sticker.matrix.postRotate(if (dir == "incX") 5f else -5f, center[0], center[1])
        refresh()
    }

    private fun mappedCenter(sticker: Sticker): FloatArray {
        val point = sticker.centerPoint
        val center = floatArrayOf(point.x, point.y)
        sticker.matrix.mapPoints(center)
        return center
    }

    /** A colour of the palette by its position, for the selected text or image layer. */
    fun changeStickerColor(position: Int) {
        currentColorIndex = position
        val color = palette[position % palette.size]
        when (val sticker = binding.mainRel.currentSticker) {
            is TextSticker -> sticker.setTextColor(color)
            is DrawableSticker -> {
                sticker.tintColor = color
                processSticker(sticker)
            }
        }
        refresh()
    }

    fun setLetterSpacing() {
        val sticker = currentText() ?: return
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = LetterSpacingRefreshTask(sticker, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Re-renders an image layer's bitmap with its mask, shadow, hue and tint. */
    fun processSticker(sticker: DrawableSticker) {
        scope.launch(Dispatchers.IO) { StickerDrawableUpdater(sticker, this@CreateLogoActivity).update() }
    }

    /**
     * Puts the design's text and image layers on the canvas: TemplateLayerLoader reads them (the
     * saved rows for categoryId 0, else the server template in colorPanel), StickerRestorer adds them
     * in order.
     */
    fun loadLayers() {
        TemplateLoader.execute(scope, {}, TemplateLayerLoader(this, currentTemplateId), StickerRestorer(this))
    }

    /** After the layers are restored: nothing is selected, the panels are closed and the design is an undo step. */
    fun onStickersRestored() {
        hideAllPanels()
        recordState()
    }

    /** The bitmap with a blurred drop shadow of the given colour, radius and offset behind it. */
    fun addShadow(bitmap: Bitmap?, color: Int, radius: Int, dx: Float, dy: Float): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val pad = radius * 2 + Math.max(Math.abs(dx), Math.abs(dy)).toInt()
        val out = Bitmap.createBitmap(bitmap.width + pad * 2, bitmap.height + pad * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setShadowLayer(radius.toFloat().coerceAtLeast(1f), dx, dy, if (color == 0) Color.BLACK else color)
        canvas.drawBitmap(bitmap, pad.toFloat(), pad.toFloat(), paint)
        return out
    }

    /** addShadow under the name the undo restore calls. */
    fun applyShadow(bitmap: Bitmap?, color: Int, radius: Int, dx: Float, dy: Float): Bitmap? = addShadow(bitmap, color, radius, dx, dy)

    /** Leaving asks first; "yes" goes on through proceedAfterDialog. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = layoutInflater.inflate(R.layout.dialog_exit, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.exit_yes)!!.setOnClickListener(CreateLogoPermissionClickListener(dialog, this))
        view.findViewById<View>(R.id.exit_no)!!.setOnClickListener(CreateLogoClickListener(dialog, this))
        dialog.show()
    }

    fun proceedAfterDialog(leave: Boolean) {
        if (leave) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 0

        /** The text textures (drawables, kept on a layer by name) and gradients of the texture panel. */
        @JvmField val TEXTURES = intArrayOf(R.drawable.texture1, R.drawable.texture2, R.drawable.texture3,
            R.drawable.texture4, R.drawable.texture5, R.drawable.texture6)
        @JvmField val GRADIENTS = listOf(
            GradientConfig(Color.parseColor("#F44336"), Color.parseColor("#FFEB3B"), GradientDrawable.Orientation.TL_BR),
            GradientConfig(Color.parseColor("#2196F3"), Color.parseColor("#E91E63"), GradientDrawable.Orientation.TL_BR),
            GradientConfig(Color.parseColor("#4CAF50"), Color.parseColor("#00BCD4"), GradientDrawable.Orientation.TL_BR),
            GradientConfig(Color.parseColor("#9C27B0"), Color.parseColor("#FF9800"), GradientDrawable.Orientation.TL_BR),
            GradientConfig(Color.parseColor("#212121"), Color.parseColor("#9E9E9E"), GradientDrawable.Orientation.TL_BR),
            GradientConfig(Color.parseColor("#FF5722"), Color.parseColor("#673AB7"), GradientDrawable.Orientation.TL_BR))

        @JvmField var currentTemplateId = 0
        /** The file of the last background picture put on the canvas. */
        @JvmField var brandText = ""

        private var stickerViewRef: StickerView? = null
        private var layerPanelRef: View? = null
        private var layerButtonRef: ImageView? = null

        /** The saved design's layers: a TEXT_INFO row per text layer, a COMPONENT_INFO row per image layer. */
        @JvmStatic
        fun onTemplateSaved(activity: CreateLogoActivity, templateId: Long, db: DatabaseHelper) {
            val values = FloatArray(9)
            activity.binding.mainRel.stickers.forEachIndexed { order, sticker ->
                if (sticker is TextSticker) {
                    // toInfo() has the layer's text, font, colours, size, scale and turn; the row
                    // takes these from the sticker instead.
                    val info = sticker.toInfo()
                    sticker.matrix.getValues(values)
                    info.TEMPLATE_ID = templateId.toInt()
                    info.ORDER = order
                    info.opacity = sticker.alpha
                    info.minTextSizePixels = sticker.textSize
                    info.lineSpacing = sticker.lineSpacingMult
                    info.POS_X = values[Matrix.MTRANS_X]
                    info.POS_Y = values[Matrix.MTRANS_Y]
                    info.TYPE = "TEXT"
                    db.insertTextRow(info)
                } else if (sticker is DrawableSticker) {
                    val info = imageRecord(sticker, order, values)
                    info.tEMPLATE_ID = templateId.toInt()
                    info.tYPE = "STICKER"
                    db.insertComponentInfoRow(info)
                }
            }
        }

        /** An image layer's record: its order, file, place, size, turn, opacity, colour and shadow. */
        @JvmStatic
        fun imageRecord(sticker: DrawableSticker, order: Int, values: FloatArray): ElementInfo {
            sticker.matrix.getValues(values)
            val info = ElementInfo()
            info.oRDER = order
            info.sTKR_PATH = sticker.imagePath ?: ""
            info.pOS_X = values[Matrix.MTRANS_X]
            info.pOS_Y = values[Matrix.MTRANS_Y]
            info.wIDTH = sticker.scaledWidth.toInt()
            info.hEIGHT = sticker.scaledHeight.toInt()
            info.rOTATION = sticker.rotation
            info.sTC_OPACITY = sticker.alpha
            info.sTC_COLOR = sticker.tintColor
            info.sTC_HUE = sticker.hue
            info.shadowColor = sticker.shadowColor
            info.shadowProgress = sticker.shadowRadius
            return info
        }

        /** Shows a saved design: the canvas at its ratio and its background picture (path, "created"). */
        @JvmStatic
        fun openDesign(activity: CreateLogoActivity, ratio: String, path: String?, tag: String) {
            activity.ratio = ratio
            // Saved text sizes are the canvas's pixel sizes with the layer's scale (not ratio units).
            activity.hasChanges = true
            activity.binding.mainRels.post {
                activity.sizeCanvas()
                if (!path.isNullOrBlank()) {
                    Glide.with(activity).asBitmap().load(File(path)).into(BackgroundImageTarget(activity, ratio, tag))
                }
                activity.binding.mainRel.doOnLayout { activity.loadLayers() }
            }
        }

        @JvmStatic fun getStickerView(): StickerView = stickerViewRef!!
        @JvmStatic fun getLayerPanel(): View = layerPanelRef!!
        @JvmStatic fun getLayerButton(): ImageView = layerButtonRef!!

        /** The background picture of the canvas; a new one ("nonCreated") is kept in a file. */
        @JvmStatic
        fun addBitmapLayer(activity: CreateLogoActivity, category: String?, name: String?, bitmap: Bitmap, tag: String?) {
            activity.currentBitmap = bitmap
            activity.binding.backgroundImg.setImageBitmap(bitmap)
            if (tag == "nonCreated") {
                try {
                    val file = File(activity.filesDir, "background_" + System.currentTimeMillis() + ".png")
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    brandText = file.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            activity.binding.mainRel.invalidate()
        }

        /** The canvas as a picture, without the selection frame. */
        @JvmStatic
        fun captureView(activity: CreateLogoActivity, view: StickerView): Bitmap {
            val selected = view.currentSticker
            view.currentSticker = null
            val bitmap = Bitmap.createBitmap(Math.max(1, view.width), Math.max(1, view.height), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            view.currentSticker = selected
            return bitmap
        }

        @JvmStatic
        fun toPixelX(activity: CreateLogoActivity, percent: Float): Float = activity.binding.mainRel.width * percent / 100f

        @JvmStatic
        fun toPixelY(activity: CreateLogoActivity, percent: Float): Float = activity.binding.mainRel.height * percent / 100f

        /** "No" in the leave dialog: stay. */
        @JvmStatic
        fun handleDialogClick(dialog: AlertDialog, activity: CreateLogoActivity, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun showSettingsDialog(activity: CreateLogoActivity) {
            AlertDialog.Builder(activity)
                .setTitle("Permissions")
                .setMessage("Allow the permissions in the app's settings.")
                .setPositiveButton("Settings") { dialog, _ ->
                    dialog.cancel()
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.settingsLauncher.launch(intent)
                }
                .setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
                .show()
        }
    }
}
