/*
 * Routes clicks from six unrelated screens through one View.OnClickListener. Each constructor
 * stores two collaborators in first and second and fixes kind, and onClick switches on kind to
 * cast them back and run that screen's action. The editor cases toggle option panels on
 * CreateLogoActivity through its binding and static sticker view. The home cases open a create
 * screen or a template on NewHomeActivity, the ad case sends the user to a store listing, and the
 * photo case delegates to UnsplashPhotoAdapter. Because first and second are plain Objects, only
 * the pairing set by the constructor keeps the casts in onClick valid.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPhotoAdapter;

import app.alert.AlertHelper;
import app.renlaria.adapter.HomeAdapter;
import app.databinding.CreatePosterBinding;
import app.editor.LayerButtonUpdater;
import app.editor.LayerListAdapter;
import app.model.AppItem;
import app.model.PosterTemplate;
import intrinsics.KotlinIntrinsics;
import com.xiaopo.flying.sticker.DrawableSticker;
import app.sticker2.Sticker;
import app.sticker2.TextSticker;
import ads.AdViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Holds the first constructor argument, whose type depends on kind: for example the Sticker
     * for kind 2 but the adapter for kind 3.
     */
    public final Object first;
    /**
     * Holds the second constructor argument, which onClick casts back to the type that its kind
     * expects.
     */
    public final Object second;
    /**
     * Selects the onClick branch: 0 logo dialog, 1 home ratio dialog, 2 layer row, 3 home
     * template, 4 ad, 5 photo. Any value the switch does not list falls into the photo branch.
     */
    public final int kind;

    // Constructor for HomeAdapter
    public ActionClickListener(HomeAdapter homeAdapter, PosterTemplate poster) {
        kind=3;
        this.first = homeAdapter;
        this.second = poster;
    }

    // Constructor for AdViewHolder
    public ActionClickListener(AdViewHolder adViewHolder, AppItem app) {
        kind=4;
        this.first = adViewHolder;
        this.second = app;
    }

    // Constructor for LayerListAdapter
    public ActionClickListener(Sticker sticker, LayerListAdapter layerListAdapter) {
        // Here the sticker comes first and the adapter second, the reverse of the other adapter
        // constructors, and case 2 casts them in that order.
        kind=2;
        this.first = sticker;
        this.second = layerListAdapter;

    }

    // Constructor for UnsplashPhotoAdapter
    public ActionClickListener(UnsplashPhotoAdapter unsplashPhotoAdapter, UnsplashPhotoAdapter.PhotoViewHolder photoViewHolder) {
       kind=5;
        this.first = unsplashPhotoAdapter;
        this.second = photoViewHolder;
    }

    // Constructor for CreateLogoActivity
    public ActionClickListener(Dialog dialog, CreateLogoActivity createLogoActivity) {
        kind=0;
        this.first = dialog;
        this.second = createLogoActivity;
    }

    // Constructor for NewHomeActivity
    public ActionClickListener(NewHomeActivity newHomeActivity, AlertDialog alertDialog) {
        kind=1;
        this.first = newHomeActivity;
        this.second = alertDialog;

    }

    // OnClick callback
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case casts first and second back in the order its constructor stored them, so a
        // mismatched pair throws ClassCastException. Only case 2 ends in break; the rest return.
        switch (kind){
            case 0:
                Dialog dialog2 = (Dialog) first;
                CreateLogoActivity createLogoActivity2 = (CreateLogoActivity) second;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(dialog2, "$dialog");
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity2, "this$0");
                // The dialog is dismissed before the binding check, so it closes even when a
                // missing binding then raises an exception.
                dialog2.dismiss();
                CreatePosterBinding createPosterBinding = createLogoActivity2.binding;
                if (createPosterBinding != null) {
                    // Shows the sticker tab (0 is View.VISIBLE) and hides the sticker, text and
                    // text menu panels (8 is View.GONE), which leaves the tab as the only one of
                    // these shown.
                    createPosterBinding.stickerLayoutTab.setVisibility(0);
                    createLogoActivity2.getStickerOptionsLayout().setVisibility(8);
                    createLogoActivity2.getTextOptionsLayout().setVisibility(8);
                    createLogoActivity2.getTextMenuLayout().setVisibility(8);
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                NewHomeActivity newHomeActivity2 = (NewHomeActivity) first;
                AlertDialog alertDialog = (AlertDialog) second;

                int homeValue = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity2, "this$0");
                KotlinIntrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // When the shared preview holder's aspectRatio equals the empty string, a toast
                // asks for a ratio and the dialog stays open. Otherwise the dialog closes and the
                // create screen opens with argument 1.
                if (KotlinIntrinsics.areEqual(AppMainApplication.Companion.getInstance2().getRefViewHold().aspectRatio, "")) {
                    Toast.makeText(newHomeActivity2, "Select Ratio", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    alertDialog.dismiss();
                    newHomeActivity2.openCreateScreen(1);
                    return;
                }
            case 2:
                Sticker sticker2 = (Sticker) first;
                LayerListAdapter layerListAdapter2 = (LayerListAdapter) second;

                KotlinIntrinsics.checkNotNullParameter(sticker2, "$v");
                KotlinIntrinsics.checkNotNullParameter(layerListAdapter2, "this$0");
                // Only DrawableSticker and TextSticker are handled, and any other sticker type
                // does nothing. A locked sticker is never selected: it gets an info alert when
                // visible and a warning when also hidden.
                if (sticker2 instanceof DrawableSticker) {
                    if (!sticker2.locked) {
                        // If the layer panel is open, it slides left by its own left offset over
                        // 200 ms. LayerButtonUpdater is posted on the main looper with the same
                        // 200 ms delay, so it runs as the slide ends.
                        if (CreateLogoActivity.getLayerPanel().getVisibility() == 0) {
                            CreateLogoActivity.getLayerPanel().animate().translationX(-CreateLogoActivity.getLayerPanel().getLeft()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                            new Handler(Looper.getMainLooper()).postDelayed(LayerButtonUpdater.INSTANCE, 200);
                        }
                        // Turns the border on and makes the tapped layer the current sticker on
                        // the static sticker view.
                        CreateLogoActivity.getStickerView().setShowBorder(true);
                        CreateLogoActivity.getStickerView().setCurrentSticker(sticker2);
                        // The adapter's activity must be a CreateLogoActivity, or this cast
                        // throws.
                        CreateLogoActivity createLogoActivity4 = (CreateLogoActivity) layerListAdapter2.activity;
                        CreatePosterBinding createPosterBinding2 = createLogoActivity4.binding;
                        if (createPosterBinding2 != null) {
                            // For an image layer, the code shows delete and hides background
                            // options. If the sticker options were gone (8), it opens them
                            // together with layStMain. It then closes the text and color panels,
                            // so only the image controls remain.
                            createPosterBinding2.relativeDelete.setVisibility(View.VISIBLE);
                            if (createLogoActivity4.getBackgroundOptionsLayout().getVisibility() == 0) {
                                createLogoActivity4.getBackgroundOptionsLayout().setVisibility(View.GONE);
                            }
                            if (createLogoActivity4.getStickerOptionsLayout().getVisibility() == 8) {
                                createLogoActivity4.getStickerOptionsLayout().setVisibility(View.VISIBLE);
                                // layStMain must be set by now, because a null value throws an
                                // uninitialized-property exception instead of being skipped.
                                RelativeLayout relativeLayout2 = createLogoActivity4.layStMain;
                                if (relativeLayout2 != null) {
                                    relativeLayout2.setVisibility(View.VISIBLE);
                                } else {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("layStMain");
                                    throw null;
                                }
                            }
                            if (createLogoActivity4.getTextOptionsLayout().getVisibility() == 0) {
                                createLogoActivity4.getTextOptionsLayout().setVisibility(View.GONE);
                                createLogoActivity4.getTextMenuLayout().setVisibility(View.GONE);
                            }
                            if (createLogoActivity4.getColorOptionsLayout().getVisibility() == 0) {
                                createLogoActivity4.getColorOptionsLayout().setVisibility(View.GONE);
                            }
                        } else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (sticker2.visible) {
                        new AlertHelper(layerListAdapter2.activity).showInfo("Image Locked");
                    } else {
                        new AlertHelper(layerListAdapter2.activity).showWarning("Image Locked And Hidden");
                    }
                } else if (sticker2 instanceof TextSticker) {
                    if (!sticker2.locked) {
                        if (CreateLogoActivity.getLayerPanel().getVisibility() == 0) {
                            CreateLogoActivity.getLayerPanel().animate().translationX(-CreateLogoActivity.getLayerPanel().getLeft()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                            new Handler(Looper.getMainLooper()).postDelayed(LayerButtonUpdater.INSTANCE, 200);
                        }
                        CreateLogoActivity.getStickerView().setShowBorder(true);
                        CreateLogoActivity.getStickerView().setCurrentSticker(sticker2);
                        CreateLogoActivity createLogoActivity6 = (CreateLogoActivity) layerListAdapter2.activity;
                        CreatePosterBinding createPosterBinding3 = createLogoActivity6.binding;
                        if (createPosterBinding3 != null) {
                            // Mirrors the image case for a text layer. It shows delete, hides
                            // background options and closes the sticker options with layStMain. It
                            // then opens the text options and text menu if they were gone, and
                            // hides color options.
                            createPosterBinding3.relativeDelete.setVisibility(View.VISIBLE);
                            if (createLogoActivity6.getBackgroundOptionsLayout().getVisibility() == 0) {
                                createLogoActivity6.getBackgroundOptionsLayout().setVisibility(View.GONE);
                            }
                            if (createLogoActivity6.getStickerOptionsLayout().getVisibility() == 0) {
                                createLogoActivity6.getStickerOptionsLayout().setVisibility(View.GONE);
                                RelativeLayout relativeLayout3 = createLogoActivity6.layStMain;
                                if (relativeLayout3 != null) {
                                    relativeLayout3.setVisibility(View.GONE);
                                } else {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("layStMain");
                                    throw null;
                                }
                            }
                            if (createLogoActivity6.getTextOptionsLayout().getVisibility() == 8) {
                                createLogoActivity6.getTextOptionsLayout().setVisibility(View.VISIBLE);
                                createLogoActivity6.getTextMenuLayout().setVisibility(View.VISIBLE);
                            }
                            if (createLogoActivity6.getColorOptionsLayout().getVisibility() == 0) {
                                createLogoActivity6.getColorOptionsLayout().setVisibility(View.GONE);
                            }
                        } else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (sticker2.visible) {
                        new AlertHelper(layerListAdapter2.activity).showInfo("Text Locked");
                    } else {
                        new AlertHelper(layerListAdapter2.activity).showWarning("Text Locked And Hidden");
                    }
                }
                break;
            case 3:
                HomeAdapter homeAdapter2 = (HomeAdapter) first;
                PosterTemplate poster2 = (PosterTemplate) second;

                // Opens the tapped poster on the hosting NewHomeActivity with its thumbnails,
                // order, text and ratio, so the adapter's activity must be a NewHomeActivity.
                KotlinIntrinsics.checkNotNullParameter(homeAdapter2, "this$0");
                ((NewHomeActivity) homeAdapter2.activity).openTemplate(poster2.posterThumbFulls, poster2.order, poster2.text, poster2.ratio);
                return;
            case 4:
                AdViewHolder adViewHolder2 = (AdViewHolder) first;
                AppItem app2 = (AppItem) second;

                KotlinIntrinsics.checkNotNullParameter(adViewHolder2, "this$0");
                KotlinIntrinsics.checkNotNullParameter(app2, "$customAd");
                try {
                    adViewHolder2.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(KotlinIntrinsics.stringPlus("market://details?id=", app2.getPackageName()))));
                    return;
                } catch (ActivityNotFoundException unused) {
                    adViewHolder2.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(KotlinIntrinsics.stringPlus("http://play.google.com/store/apps/details?id=", app2.getPackageName()))));
                    return;
                }
            default:
                UnsplashPhotoAdapter unsplashPhotoAdapter2 = (UnsplashPhotoAdapter) first;
                UnsplashPhotoAdapter.PhotoViewHolder photoViewHolder2 = (UnsplashPhotoAdapter.PhotoViewHolder) second;
                // Kind 5, and any kind not listed, passes the adapter, the holder and the clicked
                // view to UnsplashPhotoAdapter.c.
                UnsplashPhotoAdapter.c(unsplashPhotoAdapter2, photoViewHolder2, view);
                return;
        }
    }
}
