/*
 * Lets the user choose a background for editing from a colour picker, the gallery, the camera, an
 * Unsplash picker, or remote categories whose images fill a two-column grid. onCreate builds the
 * view binding by hand, starts a native ad and a banner ad, and wires the buttons to onClick. It
 * then asks the view model for backgrounds, sending an RSA-encrypted Base64 value with the package
 * name. applyBackground passes a category's list to showImages, which resets paging state and
 * builds a fresh adapter. loadNextPage then appends pageSize items at a time as the endless scroll
 * listener asks for more, one second after each request. Result launchers for gallery, camera,
 * settings and Unsplash are registered in the constructor, and their results go to the handler
 * objects passed there.
 */
package com.app.renlaria.thumbnailmaker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.l_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.Dexter;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import app.callbacks.AppSettingsDialogListener;
import app.callbacks.ColorBackgroundListener;
import app.callbacks.DialogCancelListener;
import app.callbacks.GalleryPermissionHandler;
import app.callbacks.IgnoringResultHandler;
import app.callbacks.ImageResultHandler;
import app.callbacks.PermissionErrorHandler;
import app.callbacks.PermissionsListener;
import app.callbacks.BackgroundCropCallback;

import app.renlaria.adapter.BackgroundAdapter;
import app.renlaria.adapter.CategoryAdapter;
import app.renlaria.adapter.EndlessScrollListener;

import databinding.ActivityBackgroundForEditBinding;
import app.model.BackgroundItem;
import app.model.ThumbBackground;
import app.util2.ProgressDialogHelper;

import ads.AdViewHolder;
import ads.BannerAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import views.ViewFinder;
import intrinsics.KotlinIntrinsics;



import org.koin.androidx.viewmodel.compat.ViewModelCompat;


import viewmodel.BackgroundViewModel;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function0;

import kotlin.text.Charsets;

import colorpicker.ColorPickerDialog;

public final class BackgroundForEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Value of the "isRatio" extra; read only when the starting intent carries extras, and null
     * otherwise.
     */
    public String ratioExtra;
    public ActivityBackgroundForEditBinding binding;
    public static final int initialIndex;
    public CategoryAdapter categoryAdapter;
    public BackgroundAdapter imageAdapter;
    public Uri cameraImageUri;
    /**
     * Starting colour offered by the colour picker.
     */
    public final int defaultColor = Color.parseColor("#4149b6");

    public final ProgressDialogHelper selectionState = new ProgressDialogHelper();
    public Uri pickedImageUri;
    public Uri croppedImageUri;
    /**
     * Full item list of the category on screen; getPageImages slices pages from it.
     */
    public ArrayList<BackgroundItem> imageList = new ArrayList<>();
    public AdViewHolder nativeAdHelper;
    /**
     * True from loadMore until loadNextPage adds the delayed page, so the scroll listener does not
     * ask for another page in between.
     */
    public boolean isLoadingMore;
    public boolean hasMorePages;
    /**
     * Page count for the current list; showImages recomputes it and loadNextPage compares it with
     * currentPage + 1.
     */
    public int totalPages = 3;
    /**
     * Items per page; showImages lowers it to a short list's size, and it is not restored for
     * later lists.
     */
    public int pageSize = 20;
    /**
     * Zero-based page most recently asked for; loadMore increments it before the delayed load, and
     * loadNextPage reads items from currentPage × pageSize.
     */
    public int currentPage;
    /**
     * Kotlin lazy holding the BackgroundViewModel, created on the first getValue.
     */
    public final Lazy viewModel;
    /**
     * All launchers are registered in the constructor; the gallery one takes a MIME type string
     * and the camera one the target Uri for the photo.
     */
    public ActivityResultLauncher<String> galleryLauncher;
    public final ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<Intent> permissionSettingsLauncher;
    public final ActivityResultLauncher<Intent> startActivityLauncher;
    public ActivityResultLauncher<Intent> unsplashLauncher;

    static {
        initialIndex = 0;
        new ArrayList<>();
    }

    /**
     * Static helper that takes the activity as an argument; the positive button hands the activity
     * to AppSettingsDialogListener, and the negative button uses a shared cancel listener
     * instance.
     */
    public static final void showPermissionDialog(BackgroundForEditActivity backgroundActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(backgroundActivity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        DialogInterface.OnClickListener onClickListener = new AppSettingsDialogListener(backgroundActivity);
        builder.setPositiveButton("GOTO SETTINGS", onClickListener);
        DialogInterface.OnClickListener cancelListener = DialogCancelListener.INSTANCE;

        builder.setNegativeButton("Cancel", cancelListener);

        builder.show();
    }

    @Override
    public void onClick(View view) {
        // One listener serves all five wired buttons; any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.btnColorPicker:
                // The picker opens on defaultColor, and the chosen colour goes to
                // ColorBackgroundListener built with this activity.
                ColorBackgroundListener dialogListener = new ColorBackgroundListener(this);
                new ColorPickerDialog(this, this.defaultColor, false, dialogListener).dialog.show();
                break;
            case R.id.btnGalleryPicker:
                // The gallery request asks for three permissions, the camera request for the
                // camera alone. They also differ in the result listener and the integer passed to
                // PermissionErrorHandler (2 here, 0 for the camera).
                Dexter
                        .withContext(this)
                        .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.CAMERA")
                        .withListener(new GalleryPermissionHandler(this))
                        .withErrorListener(new PermissionErrorHandler(this, 2))
                        .onSameThread()
                        .check();
                break;

            case R.id.btnTakePicture:

                // onSameThread makes Dexter call back on the thread that ran the check, the main
                // thread here.
                Dexter
                        .withContext(this)
                        .withPermissions("android.permission.CAMERA").withListener(new PermissionsListener(this))
                        .withErrorListener(new PermissionErrorHandler(this, 0))
                        .onSameThread()
                        .check();
                break;

            case R.id.btn_back:
                // Routed through onBackPressed, so a press here may only hide the native ad.
                onBackPressed();
                break;

            case R.id.ivUnsplash:
                // The result comes back through unsplashLauncher to the ImageResultHandler built
                // with 1.
                Intent intent = UnsplashPickerActivity.Companion.getStartingIntent(this, false);
                this.unsplashLauncher.launch(intent, null);
                break;

            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and each required child is then looked up by id
        // in turn; i always holds the id being checked so the failure path can name it.
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_background_for_edit, null, false);
        int i = R.id.btn_back;
        RelativeLayout btnBack = (RelativeLayout) ViewFinder.findChildView(view, i);
        if (btnBack != null) {
            i = R.id.btnColor;
            ImageView btnColor = (ImageView) ViewFinder.findChildView(view, i);
            if (btnColor != null) {
                i = R.id.btnColorPicker;
                RelativeLayout btnColorPicker = (RelativeLayout) ViewFinder.findChildView(view, i);
                if (btnColorPicker != null) {
                    i = R.id.btnGallery;
                    ImageView btnGallery = (ImageView) ViewFinder.findChildView(view, i);
                    if (btnGallery != null) {
                        i = R.id.btnGalleryPicker;
                        RelativeLayout btnGalleryPicker = (RelativeLayout) ViewFinder.findChildView(view, i);
                        if (btnGalleryPicker != null) {
                            i = R.id.btnTake;
                            ImageView btnTake = (ImageView) ViewFinder.findChildView(view, i);
                            if (btnTake != null) {
                                i = R.id.btnTakePicture;
                                RelativeLayout btnTakePicture = (RelativeLayout) ViewFinder.findChildView(view, i);
                                if (btnTakePicture != null) {
                                    i = R.id.frameLayoutCustomAd;
                                    FrameLayout frameLayoutCustomAd = (FrameLayout) ViewFinder.findChildView(view, i);
                                    if (frameLayoutCustomAd != null) {
                                        i = R.id.ivUnsplash;
                                        MaterialButton ivUnsplash = (MaterialButton) ViewFinder.findChildView(view, i);
                                        if (ivUnsplash != null) {
                                            i = R.id.ll_top;
                                            LinearLayout llTop = (LinearLayout) ViewFinder.findChildView(view, i);
                                            if (llTop != null) {
                                                i = R.id.main_progress;
                                                ProgressBar mainProgress = (ProgressBar) ViewFinder.findChildView(view, i);
                                                if (mainProgress != null) {
                                                    i = R.id.rl_ad;
                                                    RelativeLayout rlAd = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                    if (rlAd != null) {
                                                        i = R.id.rvCategoryName;
                                                        RecyclerView rvCategoryName = (RecyclerView) ViewFinder.findChildView(view, i);
                                                        if (rvCategoryName != null) {
                                                            i = R.id.rvImageList;
                                                            RecyclerView rvImageList = (RecyclerView) ViewFinder.findChildView(view, i);
                                                            if (rvImageList != null) {
                                                                i = R.id.toolbar;
                                                                LinearLayout toolbar = (LinearLayout) ViewFinder.findChildView(view, i);
                                                                if (toolbar != null) {
                                                                    i = R.id.top_layout;
                                                                    RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                                    if (topLayout != null) {
                                                                        i = R.id.txtTitle;
                                                                        TextView txtTitle = (TextView) ViewFinder.findChildView(view, i);
                                                                        if (txtTitle != null) {
                                                                            // Every lookup succeeded; the inflated root is
                                                                            // itself a RelativeLayout.
                                                                            RelativeLayout root = (RelativeLayout) view;

                                                                            this.binding = new ActivityBackgroundForEditBinding(
                                                                                    root,
                                                                                    btnBack,
                                                                                    btnColor,
                                                                                    btnColorPicker,
                                                                                    btnGallery,
                                                                                    btnGalleryPicker,
                                                                                    btnTake,
                                                                                    btnTakePicture,
                                                                                    frameLayoutCustomAd,
                                                                                    ivUnsplash,
                                                                                    llTop,
                                                                                    mainProgress,
                                                                                    rlAd,
                                                                                    rvCategoryName,
                                                                                    rvImageList,
                                                                                    toolbar,
                                                                                    topLayout,
                                                                                    txtTitle
                                                                            );
                                                                            setContentView((RelativeLayout) this.binding.root);

                                                                            if (this.getIntent().getExtras() != null) {
                                                                                this.ratioExtra = this.getIntent().getStringExtra("isRatio");
                                                                            }
                                                                            this.getSharedPreferences(this.getPackageName() + "_preferences", 0);

                                                                            // The native ad helper renders into
                                                                            // frameLayoutCustomAd; enabled is set before load,
                                                                            // and onBackPressed later hides the helper.
                                                                            AdViewHolder adHelper = new AdViewHolder(this,
                                                                                    (FrameLayout) this.binding.frameLayoutCustomAd);
                                                                            this.nativeAdHelper = adHelper;
                                                                            adHelper.enabled = true;
                                                                            AdViewHolder currentAdHelper = this.nativeAdHelper;
                                                                            currentAdHelper.load();
                                                                            // The banner goes into rl_ad, found by id rather
                                                                            // than through the binding.
                                                                            RelativeLayout adLayout = (RelativeLayout) this.findViewById(R.id.rl_ad);
                                                                            new BannerAd(this, adLayout).loadBanner();

                                                                            ((RelativeLayout) this.binding.btnBack).setOnClickListener(this);
                                                                            ((RelativeLayout) this.binding.btnColorPicker).setOnClickListener(this);
                                                                            ((RelativeLayout) this.binding.btnGalleryPicker).setOnClickListener(this);
                                                                            ((RelativeLayout) this.binding.btnTakePicture).setOnClickListener(this);
                                                                            ((MaterialButton) this.binding.ivUnsplash).setOnClickListener(this);
                                                                            // Reading the lazy here creates the view model
                                                                            // through Koin on first use.
                                                                            BackgroundViewModel backgroundViewModel = (BackgroundViewModel) this.viewModel.getValue();
                                                                            AppMainApplication application = AppMainApplication.Companion.getInstance2();
                                                                            String content = application.signatureHash;
                                                                            String encryptedContent = null;
                                                                            // With no signature hash, encryption is skipped, and
                                                                            // the request value below becomes the text "null".
                                                                            if (content != null) {
                                                                                try {
                                                                                    // token1 is Base64-decoded twice: the first pass
                                                                                    // yields UTF-8 text, and the second turns that text
                                                                                    // into the X.509-encoded bytes of an RSA public key.
                                                                                    byte[] tokenBytes = Base64.decode(AppMainApplication.Companion.getInstance2().token1(), 0);
                                                                                    String keyText = new String(tokenBytes, Charsets.UTF_8);
                                                                                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(keyText, 0));
                                                                                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                                                                                    PublicKey publicKey = keyFactory.generatePublic(keySpec);
                                                                                    // OAEP with SHA-1 and MGF1 padding; content longer
                                                                                    // than the key's OAEP limit makes doFinal throw, and
                                                                                    // the catch leaves the value null.
                                                                                    Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                                                                                    // Mode 1 is Cipher.ENCRYPT_MODE.
                                                                                    cipher.init(1, publicKey);
                                                                                    byte[] contentBytes = content.getBytes(Charsets.UTF_8);
                                                                                    byte[] output = cipher.doFinal(contentBytes);
                                                                                    // Base64 flag 0 (DEFAULT) wraps long output and ends
                                                                                    // it with a newline; the replace below strips these
                                                                                    // so the value is a single line.
                                                                                    byte[] encoded = Base64.encode(output, 0);
                                                                                    String encodedText = new String(encoded, Charsets.UTF_8);
                                                                                    encryptedContent = encodedText.replace("\n", "");
                                                                                } catch (Exception e) {
                                                                                    // On failure the value stays null.
                                                                                }

                                                                            }
                                                                            // String.valueOf turns a null result into the
                                                                            // four-character text "null", so the request always
                                                                            // gets a non-null string.
                                                                            String requestValue = String.valueOf(encryptedContent);
                                                                            String packageName = this.getPackageName();
                                                                            // The returned LiveData is observed with this
                                                                            // activity as owner, so delivery stops once the
                                                                            // activity is destroyed; each update goes to
                                                                            // BackgroundCropCallback built with 1.
                                                                            backgroundViewModel.loadBackgrounds(requestValue, packageName)
                                                                                    .observe(this, new BackgroundCropCallback(this, 1));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id, so the message
        // gives the missing resource's full name in package:type/name form.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    public BackgroundForEditActivity() {
        // The view model comes from Koin, with the activity's own ViewModelStore, when the lazy
        // value is first read.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new Function0() {
                    @Override
                    public Object invoke() {
                        return ViewModelCompat.getViewModel(BackgroundForEditActivity.this, BackgroundViewModel.class);
                    }
                });

        // Launchers are registered during construction, before the activity starts, as
        // registerForActivityResult requires.
        ActivityResultLauncher instance = this.registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ImageResultHandler(this, 0));
        this.galleryLauncher = instance;

        // TakePicture reports whether the photo was saved to the given Uri, and that boolean goes
        // to BackgroundCropCallback built with 0.
        ActivityResultLauncher instance2 = this.registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                new BackgroundCropCallback(this, 0));
        this.cameraLauncher = instance2;

        // Result of the settings screen; it goes to PermissionErrorHandler built with 1.
        ActivityResultLauncher instance3 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PermissionErrorHandler(this, 1));
        this.permissionSettingsLauncher = instance3;

        // The result of any activity started through this launcher is discarded by
        // IgnoringResultHandler.
        ActivityResultLauncher instance4 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                IgnoringResultHandler.INSTANCE);
        this.startActivityLauncher = instance4;

        ActivityResultLauncher instance5 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImageResultHandler(this, 1));
        this.unsplashLauncher = instance5;
    }

    /**
     * Returns up to pageSize items starting at index, stopping at the end of the list. For
     * example, with 12 items and pageSize 5, index 0 gives items 0–4 and index 10 gives items 10
     * and 11.
     */
    public final ArrayList<BackgroundItem> getPageImages(int index) {
        ArrayList<BackgroundItem> imageList = new ArrayList<>();

        // The loop always runs pageSize times and skips positions past the end, so an index at or
        // beyond the list size gives an empty list.
        for (int i = 0; i < this.pageSize; ++i) {
            int position = index + i;
            if (position < this.imageList.size()) {
                imageList.add(this.imageList.get(position));
            }
        }

        return imageList;
    }

    /**
     * A tapped category, named by its image: its backgrounds replace the grid.
     */
    public final void applyBackground(String image) {
        // Categories are matched by image string in adapter order; the first match wins, and with
        // no match the grid stays as it was.
        for (ThumbBackground category : this.categoryAdapter.categories) {
            if (KotlinIntrinsics.areEqual(category.getImage(), image)) {
                showImages(category.getBackgroundList());
                return;
            }
        }
    }

    /**
     * The first page fills the grid (index 0 is posted by showImages, later ones by loadMore). A
     * loading row follows while pages remain, and hasMorePages is set once the last page is in:
     * the scroll listener reads it as its last-page flag.
     */
    public final void loadNextPage() {
        // The previous page's loading row is removed first so new items follow the real ones;
        // notifyItemRemoved gets the new size, which is the removed row's old index.
        if (this.imageAdapter.getProgressAdded()) {
            this.imageAdapter.setProgressAdded(false);
            this.imageAdapter.getItems().remove(this.imageAdapter.getItems().size() - 1);
            this.imageAdapter.notifyItemRemoved(this.imageAdapter.getItems().size());
        }
        this.isLoadingMore = false;
        // Worked case with 45 items, pageSize 20 and totalPages 3: page 0 adds items 0–19 and a
        // loading row, page 1 adds 20–39 and another row, and page 2 adds 40–44 and sets
        // hasMorePages.
        this.imageAdapter.addItems(getPageImages(this.currentPage * this.pageSize));
        if (this.currentPage + 1 < this.totalPages) {
            this.imageAdapter.addProgressItem();
        } else {
            this.hasMorePages = true;
        }
    }

    public final void showImages(ArrayList<BackgroundItem> arrayList) {
        // Paging state is reset before the new list is measured, so the previous category's page
        // and flags do not carry over.
        this.currentPage = 0;
        this.isLoadingMore = false;
        this.hasMorePages = false;

        this.imageList = arrayList;
        // Rounded up, so 45 items / 20 = 3 pages. pageSize keeps whatever an earlier call
        // set, so the divisor can be smaller than 20.
        this.totalPages = (this.imageList.size() + this.pageSize - 1) / this.pageSize;

        // Lists under 20 items fit on one page: 12 items set pageSize to 12 and totalPages to 1.
        // An empty list keeps pageSize at 20, so later divisions by pageSize never divide by 0.
        // After that 12-item list, a 45-item one gives (45 + 11) / 12 = 4 pages.
        if (this.imageList.size() < 20) {
            pageSize = (this.imageList.size() != 0 ? this.imageList.size() : 20);
            this.totalPages = 1;
        }

        // A new adapter and layout manager are built for each list, so the grid restarts empty
        // with two columns.
        this.imageAdapter = new BackgroundAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) this.binding.rvImageList).setLayoutManager(layoutManager);
        ((RecyclerView) this.binding.rvImageList).setItemAnimator(new DefaultItemAnimator());

        ActivityBackgroundForEditBinding currentBinding = this.binding;
        RecyclerView imageRecycler = (RecyclerView) currentBinding.rvImageList;
        imageRecycler.setAdapter(this.imageAdapter);
        ((RecyclerView) this.binding.rvImageList).addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public int getThreshold() {
                // The page count is passed as the listener's threshold.
                return BackgroundForEditActivity.this.totalPages;
            }

            @Override
            public boolean isLoading() {
                return BackgroundForEditActivity.this.isLoadingMore;
            }

            @Override
            public boolean isLastPage() {
                return BackgroundForEditActivity.this.hasMorePages;
            }

            @Override
            public void loadMore() {
                BackgroundForEditActivity activity = BackgroundForEditActivity.this;
                // The flag is raised before the delayed post, so scroll events during the
                // one-second wait do not queue more pages.
                activity.isLoadingMore = true;
                activity.currentPage++;
                Handler handler = new Handler(BackgroundForEditActivity.this.getMainLooper());
                final BackgroundForEditActivity target = BackgroundForEditActivity.this;
                // A runnable built on this activity runs on the main looper after 1000 ms.
                handler.postDelayed(new l_2(target), 1000L);
            }
        });

        Handler handler = new Handler(this.getMainLooper());
        // The first page is posted the same way, so the grid stays empty for one second after it
        // is set up.
        handler.postDelayed(new k_2(this), 1000L);
    }

    @Override
    public void onBackPressed() {
        // While the native ad frame is visible (0 is View.VISIBLE), back hides both the frame and
        // the helper and is consumed. Only a press with the frame hidden, or with no helper,
        // reaches the default handling.
        if (this.nativeAdHelper != null) {
            ActivityBackgroundForEditBinding currentBinding = this.binding;
            if (((FrameLayout) currentBinding.frameLayoutCustomAd).getVisibility() == 0) {
                currentBinding = this.binding;
                FrameLayout adFrame = (FrameLayout) currentBinding.frameLayoutCustomAd;
                adFrame.setVisibility(View.GONE);

                AdViewHolder adHelper = this.nativeAdHelper;
                adHelper.hide();
                return;
            }
        }

        super.onBackPressed();
    }

}
