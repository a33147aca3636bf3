package com.app.renlaria.thumbnailmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;

import com.karumi.dexter.Dexter;

import org.koin.java.KoinJavaComponent;

import java.io.File;

import java.util.ArrayList;

import app.callbacks.ActionClickListener;
import app.callbacks.AppSettingsDialogListener;
import app.callbacks.CancelDialogListener;
import app.callbacks.ClickListeners;
import app.callbacks.CoverPhotoSizeClickListener;
import app.callbacks.DelegatingClickListener;
import app.callbacks.DialogClickListener;
import app.callbacks.FacebookCoverSizeClick;
import app.callbacks.FacebookSizeClick;
import app.callbacks.GooglePostSizeClickListener;
import app.callbacks.HomeActionClickListener;
import app.callbacks.InstagramSizeClick;
import app.callbacks.LinkedInSizeClick;
import app.callbacks.LinkedInSizeClickListener;
import app.callbacks.MultiCallback;
import app.callbacks.NewHomeClickListener;
import app.callbacks.NewHomeNavigationListener;
import app.callbacks.NewHomeCallback;
import app.callbacks.NewHomeResultHandler;
import app.callbacks.PermissionsGrantHandler;
import app.callbacks.PinterestSizeClickListener;
import app.callbacks.Ratio169ClickListener;
import app.callbacks.Ratio32ClickListener;
import app.callbacks.Ratio34ClickListener;
import app.callbacks.Ratio54ClickListener;
import app.callbacks.Ratio916ClickListener;
import app.callbacks.StickerPaginationListener;
import app.callbacks.TwitterHeaderSizeClick;
import app.callbacks.TwitterSizeClick;
import app.callbacks.TwitterSizeClickListener;
import app.billing.inapp.InAppFragment;
import app.databinding.NewHomeBinding;
import app.download.DownloadTask;
import app.gallery.PosterGridFragment;
import app.model.AppInfo;
import app.model.AppInfoHolder;
import app.model.Category;
import app.model.Poster;
import app.model.PosterCo;
import app.model.PosterTemplate;
import app.model.StickerInfo;
import app.model.PreviewViews;
import app.renlaria.adapter.HomeAdapter;
import app.renlaria.adapter.PosterAdapter2;
import app.templates.MainViewModel;
import app.util2.ProgressDialogHelper;
import download.DownloadResultListener;
import kotlin.Lazy;
import network.DownloadError;

/**
 * Home screen: the template categories from the content server as chips and as one strip of
 * posters each (with the header buttons as the first row), a category's full poster list, the
 * canvas size choice and the exit dialog.
 */
public final class NewHomeActivity extends AppCompatActivity implements InAppFragment.InAppScreenListener {
    /** The one flag the listeners read before they run; it carries no value. */
    public static int DEFAULT_FLAG;
    public NewHomeBinding binding;
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<PosterTemplate> templates = new ArrayList<>();
    public ArrayList<Object> tabs = new ArrayList<>();
    public String ratio = "1:1";
    /** The posters of the chosen category. */
    public ArrayList posterList = new ArrayList<>();
    /** The exit dialog while it is open. */
    public Dialog dialog;
    public ProgressDialogHelper loadingDialog = new ProgressDialogHelper();
    public Lazy<MainViewModel> mainViewModelState = KoinJavaComponent.inject(MainViewModel.class);
    public ActivityResultLauncher<Intent> settingsLauncher;
    /** The home rows shown so far, and all of them: "first" (the header), PosterTemplate rows, "Ads". */
    public ArrayList<Object> stickerData = new ArrayList<>();
    public ArrayList<Object> allStickers = new ArrayList<>();
    public HomeAdapter homeAdapter;
    public boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), NewHomeResultHandler.instance);
        binding.contentRecycler.addOnScrollListener(new StickerPaginationListener(this));
        binding.overlayView.setOnClickListener(new HomeActionClickListener(this, 0));
        mainViewModelState.getValue().getCategories(SplashActivity.apiToken(), getPackageName())
                .observe(this, new MultiCallback(this));
    }

    /**
     * Builds the home rows from the sorted templates: the header, one row per category and, when
     * the config shows ads, an ad row after every third category. The first page is shown; the
     * scroll listener adds the rest.
     */
    public final void bindPosters() {
        allStickers = new ArrayList<>();
        allStickers.add("first");
        AppInfo appInfo = AppInfoHolder.appInfo;
        boolean withAds = appInfo != null && !"4".equals(appInfo.getAdsType());
        for (int index = 0; index < templates.size(); index++) {
            allStickers.add(templates.get(index));
            if (withAds && index % 3 == 2) {
                allStickers.add("Ads");
            }
        }
        int page = allStickers.size() > 8 ? 16 : 8;
        stickerData = new ArrayList<>(allStickers.subList(0, Math.min(page, allStickers.size())));
        homeAdapter = new HomeAdapter(this, stickerData);
        showHomeContent();
    }

    /** Shows the home rows in the content list. */
    public final void showHomeContent() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.contentRecycler.setAdapter(homeAdapter);
        binding.contentRecycler.setVisibility(View.VISIBLE);
    }

    /** Shows the chosen category's posters in the content list. */
    public final void showPosters() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.contentRecycler.setAdapter(new PosterAdapter2(new ArrayList<Object>(posterList), ratio, this, binding.contentRecycler));
        binding.contentRecycler.setVisibility(View.VISIBLE);
    }

    /** Redraws the home rows. */
    public final void refreshData() {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /** Opens a category's full poster list (PosterGridFragment) over the home screen. */
    public final void openTemplate(ArrayList<Poster> posters, int order, String text, String ratio) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("data", posters);
        arguments.putInt("cat_id", order);
        arguments.putString("cateName", text);
        arguments.putString("ratio", ratio);
        PosterGridFragment fragment = new PosterGridFragment();
        fragment.setArguments(arguments);
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.overlayLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.overlayLayout, fragment).addToBackStack(null).commit();
    }

    public final void openTemplateList(ArrayList<Poster> posters, int order, String text, String ratio) {
        openTemplate(posters, order, text, ratio);
    }

    /** Offers the app's settings page once the storage permission is denied for good. */
    public static void showPermissionDialog(NewHomeActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new AppSettingsDialogListener(activity));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        builder.show();
    }

    /** Opens one poster's template: after the storage permission, PermissionsGrantHandler fetches it. */
    public final void openPoster(int id) {
        Dexter.withContext(this)
                .withPermissions(WorkFlyerActivity.storagePermissions())
                .withListener(new PermissionsGrantHandler(this, id))
                .withErrorListener(new NewHomeCallback(this, 0))
                .onSameThread()
                .check();
    }

    /**
     * The fetched template (posterList holds its PosterCo): its sticker images (template/style) and
     * background picture (template/background) are downloaded into the output folder, where the
     * editor's TemplateLayerLoader reads them, then the editor opens it. A failed download closes
     * the waiting dialog and says so.
     */
    public final void openTemplateEditor() {
        PosterCo poster = (PosterCo) posterList.get(0);
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "/VividThumbnailMaker");
        ArrayList<DownloadTask.DownloadRequest> files = new ArrayList<>();
        for (StickerInfo sticker : poster.getStickerInfo()) {
            files.add(new DownloadTask.DownloadRequest(AppMainApplication.imageUrl + AppMainApplication.tempStyleUrl
                    + sticker.getStImage(), folder.getPath(), sticker.getStImage()));
        }
        String background = poster.getBackImage().isEmpty() ? "" : Uri.fromFile(new File(folder, poster.getBackImage())).toString();
        if (!background.isEmpty()) {
            files.add(new DownloadTask.DownloadRequest(AppMainApplication.imageUrl + AppMainApplication.tempBgUrl
                    + poster.getBackImage(), folder.getPath(), poster.getBackImage()));
        }
        Intent intent = new Intent(this, CreateLogoActivity.class);
        intent.putExtra("ratio", poster.getRatio());
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("profile", background);
        intent.putExtra("hex", poster.getBackColor());
        intent.putExtra("categoryId", poster.getCatId());
        intent.putExtra("poster", poster);
        downloadTemplateFiles(files, intent);
    }

    private void dismissLoading() {
        if (loadingDialog.dialog != null && loadingDialog.dialog.isShowing()) {
            loadingDialog.dialog.dismiss();
        }
    }

    private void downloadTemplateFiles(ArrayList<DownloadTask.DownloadRequest> files, Intent editor) {
        if (files.isEmpty()) {
            dismissLoading();
            startActivity(editor);
            return;
        }
        new DownloadTask(files.remove(0)).start(new DownloadResultListener() {
            @Override
            public void onDownloadComplete() {
                downloadTemplateFiles(files, editor);
            }

            @Override
            public void onDownloadError(DownloadError error) {
                dismissLoading();
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the premium screen (a paid poster's tap). */
    public final void openPremium() {
        new InAppFragment().show(getSupportFragmentManager(), "InAppFragment");
    }

    /** The premium screen's close button. */
    @Override
    public void onClose() {
        InAppFragment premium = (InAppFragment) getSupportFragmentManager().findFragmentByTag("InAppFragment");
        if (premium != null) {
            premium.dismiss();
        }
    }

    /** A purchase came back from the store (it is being acknowledged): the premium screen closes. */
    @Override
    public void onBillingFailed() {
        onClose();
    }

    /** 1: the canvas size choice; 3: my images; any other: my designs. */
    public final void openScreen(int screen) {
        if (screen == 1) {
            showSizeDialog();
        } else if (screen == 3) {
            startActivity(new Intent(this, WorkFlyerActivity.class));
        } else {
            startActivity(new Intent(this, WorkDesignActivity.class));
        }
    }

    /** After a size preset: on to the background choice. */
    public final void openCreateScreen(int screen) {
        startActivity(new Intent(this, BGImageActivity.class));
    }

    /** 1: a blank canvas at the custom size in the editor; any other: my designs, to edit one. */
    public final void openEditor(int screen) {
        if (screen != 1) {
            openScreen(2);
            return;
        }
        Intent intent = new Intent(this, CreateLogoActivity.class);
        intent.putExtra("ratio", AppMainApplication.Companion.getInstance2().getRefViewHold().aspectRatio);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("profile", "");
        intent.putExtra("hex", "#FFFFFF");
        startActivity(intent);
    }

    /**
     * The size presets, the custom size and Next: the shared PreviewViews is cleared and holds this
     * dialog's selection marks, so Next asks for a size until one is picked.
     */
    private void showSizeDialog() {
        View view = getLayoutInflater().inflate(R.layout.size_dialog, null);
        AlertDialog sizeDialog = new AlertDialog.Builder(this).setView(view).create();
        PreviewViews views = AppMainApplication.Companion.getInstance2().getRefViewHold();
        views.reset();
        views.layer1 = view.findViewById(R.id.layer1);
        views.layer2 = view.findViewById(R.id.layer2);
        views.layer3 = view.findViewById(R.id.layer3);
        views.layer4 = view.findViewById(R.id.layer4);
        views.layer5 = view.findViewById(R.id.layer5);
        views.layer6 = view.findViewById(R.id.layer6);
        views.layer7 = view.findViewById(R.id.layer7);
        views.layer8 = view.findViewById(R.id.layer8);
        views.layer9 = view.findViewById(R.id.layer9);
        views.layer10 = view.findViewById(R.id.layer10);
        views.layer11 = view.findViewById(R.id.layer11);
        views.layer12 = view.findViewById(R.id.layer12);
        views.layer13 = view.findViewById(R.id.layer13);
        views.layer14 = view.findViewById(R.id.layer14);
        views.layer15 = view.findViewById(R.id.layer15);
        views.layer16 = view.findViewById(R.id.layer16);
        views.layer17 = view.findViewById(R.id.layer17);
        views.layer18 = view.findViewById(R.id.layer18);
        view.findViewById(R.id.size_youtube).setOnClickListener(ClickListeners.instanceYoutube);
        view.findViewById(R.id.size_custom).setOnClickListener(new DelegatingClickListener(this, sizeDialog));
        view.findViewById(R.id.size_facebook_post).setOnClickListener(FacebookSizeClick.INSTANCE);
        view.findViewById(R.id.size_facebook_cover).setOnClickListener(FacebookCoverSizeClick.INSTANCE);
        view.findViewById(R.id.size_instagram).setOnClickListener(InstagramSizeClick.INSTANCE);
        view.findViewById(R.id.size_twitter_post).setOnClickListener(TwitterSizeClick.INSTANCE);
        view.findViewById(R.id.size_twitter_header).setOnClickListener(TwitterHeaderSizeClick.INSTANCE);
        view.findViewById(R.id.size_twitter_portrait).setOnClickListener(TwitterSizeClickListener.INSTANCE);
        view.findViewById(R.id.size_pinterest).setOnClickListener(PinterestSizeClickListener.INSTANCE);
        view.findViewById(R.id.size_linkedin_banner).setOnClickListener(LinkedInSizeClick.INSTANCE);
        view.findViewById(R.id.size_linkedin_post).setOnClickListener(LinkedInSizeClickListener.instance);
        view.findViewById(R.id.size_google_post).setOnClickListener(GooglePostSizeClickListener.INSTANCE);
        view.findViewById(R.id.size_cover_photo).setOnClickListener(CoverPhotoSizeClickListener.INSTANCE);
        view.findViewById(R.id.size_ratio_16_9).setOnClickListener(Ratio169ClickListener.instance);
        view.findViewById(R.id.size_ratio_3_4).setOnClickListener(new Ratio34ClickListener());
        view.findViewById(R.id.size_ratio_9_16).setOnClickListener(new Ratio916ClickListener());
        view.findViewById(R.id.size_ratio_3_2).setOnClickListener(Ratio32ClickListener.INSTANCE);
        view.findViewById(R.id.size_ratio_5_4).setOnClickListener(new Ratio54ClickListener());
        view.findViewById(R.id.btn_size_next).setOnClickListener(new ActionClickListener(this, sizeDialog));
        view.findViewById(R.id.btn_size_cancel).setOnClickListener(new DialogClickListener(sizeDialog, 1));
        sizeDialog.show();
    }

    /** Back closes a category's poster list first; on the home screen it asks before exiting. */
    @Override
    public void onBackPressed() {
        if (binding.overlayLayout.getVisibility() == View.VISIBLE) {
            getSupportFragmentManager().popBackStack();
            new HomeActionClickListener(this, 0).onClick(binding.overlayView);
            return;
        }
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new NewHomeNavigationListener(this, 0));
        dialog.findViewById(R.id.btn_exit_rate).setOnClickListener(new NewHomeClickListener(this, 0));
        dialog.findViewById(R.id.btn_exit_cancel).setOnClickListener(new HomeActionClickListener(this, 1));
        dialog.show();
    }
}
