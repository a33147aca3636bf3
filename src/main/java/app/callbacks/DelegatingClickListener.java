/*
 * One click-listener type serves five unrelated screens. Each constructor stores its two arguments
 * in first and second and sets kind, and onClick switches on kind to cast them back and run that
 * screen's action. Kind 0 closes a dialog and shows the logo editor's sticker tab. Kind 1 resets
 * the shared preview to 1:1 and opens a custom-size dialog. Kind 2 selects a sticker from the
 * layer list, 3 opens a home template, and anything else opens an app's store page. The casts hold
 * only while kind matches the constructor used, and the final fields keep each listener in one
 * role.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.databinding.CreatePosterBinding;
import app.renlaria.adapter.HomeAdapter;
import app.editor.LayerListAdapter;
import app.model.AppItem;
import app.model.PosterTemplate;
import app.sticker2.Sticker;
import ads.BannerAd;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import f7.o6_2;

public final class DelegatingClickListener implements View.OnClickListener {

    public final Object first;
    public final Object second;
    /**
     * Set only by the constructors: 0 for dialog and logo activity, 1 for home activity and alert
     * dialog, 2 for sticker and layer adapter, 3 for home adapter and template, and 4 for banner
     * ad and app item.
     */
    public final int kind;
    public DelegatingClickListener(Dialog dialog, CreateLogoActivity createLogoActivity) {
        this.kind = 0;
        this.first = dialog;
        this.second = createLogoActivity;
    }
    public DelegatingClickListener(NewHomeActivity newHomeActivity, AlertDialog alertDialog) {
        this.kind = 1;
        this.first = newHomeActivity;
        this.second = alertDialog;
    }
    public DelegatingClickListener(HomeAdapter homeAdapter, PosterTemplate posterTemplate) {
        this.kind = 3;
        this.first = homeAdapter;
        this.second = posterTemplate;
    }
    public DelegatingClickListener(Sticker sticker, LayerListAdapter layerListAdapter) {
        this.kind = 2;
        this.first = sticker;
        this.second = layerListAdapter;
    }
    public DelegatingClickListener(BannerAd bannerAd, AppItem appItem) {
        this.kind = 4;
        this.first = bannerAd;
        this.second = appItem;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) first;
                CreateLogoActivity createLogoActivity = (CreateLogoActivity) second;
                int templateId = CreateLogoActivity.currentTemplateId;
                o6_2.e(dialog, "$dialog");
                o6_2.e(createLogoActivity, "this$0");
                dialog.dismiss();

                // If the activity's binding is still null, this branch calls o6_2.m with "binding"
                // and then throws instead of changing any panel.
                CreatePosterBinding createPosterBinding = createLogoActivity.binding;
                if (createPosterBinding != null) {
                    // Of these four views, only the sticker tab is left visible; the sticker, text
                    // and text-edit panels are all hidden.
                    createPosterBinding.stickerLayoutTab.setVisibility(View.VISIBLE);
                    createLogoActivity.getLayStkrMain().setVisibility(View.GONE);
                    createLogoActivity.getLayTextMain().setVisibility(View.GONE);
                    createLogoActivity.getLayTextEdit().setVisibility(View.GONE);
                    return;
                }
                o6_2.m("binding");
                throw null;
            }
            case 1: {
                NewHomeActivity newHomeActivity = (NewHomeActivity) first;
                AlertDialog alertDialog = (AlertDialog) second;
                int position = NewHomeActivity.DEFAULT_FLAG;
                o6_2.e(newHomeActivity, "this$0");
                o6_2.e(alertDialog, "$alertDialog");
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                // Resets the application-wide preview holder: showOnly with layer2, then size 0 by
                // 0. The custom ratio tag built from those zeros reads "custom_ratio_size0-0", and
                // the next call replaces it with "1:1".
                companion.getInstance2().getRefViewHold().showOnly(0, companion.getInstance2().getRefViewHold().layer2);
                companion.getInstance2().getRefViewHold().width = 0;
                companion.getInstance2().getRefViewHold().height = 0;
                companion.getInstance2().getRefViewHold().setAspectRatio("custom_ratio_size" + companion.getInstance2().getRefViewHold().width + "-" + companion.getInstance2().getRefViewHold().height);
                companion.getInstance2().getRefViewHold().setAspectRatio("1:1");
                // Builds a second dialog from custom_ratio_alert. SizeInputClickListener receives
                // its width and height fields when the done button is pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(newHomeActivity);
                View inflate = LayoutInflater.from(newHomeActivity).inflate(R.layout.custom_ratio_alert, null);
                o6_2.d(inflate, "from(this).inflate(R.lay\u2026custom_ratio_alert, null)");
                View findViewById = inflate.findViewById(R.id.width);
                o6_2.d(findViewById, "inflate.findViewById<EditText>(R.id.width)");
                EditText editText = (EditText) findViewById;
                View findViewById2 = inflate.findViewById(R.id.height);
                o6_2.d(findViewById2, "inflate.findViewById<EditText>(R.id.height)");
                EditText editText2 = (EditText) findViewById2;
                final Button button = (Button) inflate.findViewById(R.id.done_button_custom);
                final ImageView imageView = (ImageView) inflate.findViewById(R.id.cross_custom);
                final AlertDialog create = builder.create();
                create.setView(inflate);
                // Sets the window background to colour 0. Any exception here is only printed, and
                // the dialog is still shown.
                try {
                    Window window = create.getWindow();
                    o6_2.c(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cross icon dismisses only the new size dialog, not the one that held the
                // clicked button.
                imageView.setOnClickListener(new DismissDialogClickListener(create));
                button.setOnClickListener(new SizeInputClickListener(editText, editText2, create, newHomeActivity));
                create.show();
                // The dialog that held the clicked button is closed after the new one is shown,
                // and only if it is still showing.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                Sticker sticker = (Sticker) first;
                LayerListAdapter layerListAdapter = (LayerListAdapter) second;
                o6_2.e(sticker, "$v");
                o6_2.e(layerListAdapter, "this$0");
                // Turns on the static sticker view's controls and makes the clicked sticker
                // current before the owning activity shows its sticker controls.
                // layerListAdapter.activity must be a CreateLogoActivity, or the cast throws.
                CreateLogoActivity.getStickerView().setShowControls(true);
                CreateLogoActivity.getStickerView().setCurrentSticker(sticker);
                ((CreateLogoActivity) layerListAdapter.activity).showStickerControls();
                return;
            }
            case 3: {
                // Passes the template's thumbnails, order, text and ratio to the home activity's
                // openTemplate. The adapter's activity must be a NewHomeActivity.
                HomeAdapter homeAdapter = (HomeAdapter) first;
                PosterTemplate posterTemplate = (PosterTemplate) second;
                o6_2.e(homeAdapter, "this$0");
                ((NewHomeActivity) homeAdapter.activity).openTemplate(posterTemplate.posterThumbFulls, posterTemplate.order, posterTemplate.text, posterTemplate.ratio);
                return;
            }
            // Kind 4 has no label of its own, so any kind outside 0 to 3 is treated as a banner ad
            // and app item.
            default: {
                BannerAd bannerAd = (BannerAd) first;
                AppItem appItem = (AppItem) second;
                o6_2.e(bannerAd, "this$0");
                o6_2.e(appItem, "$customAd");
                // Tries a market details URI built by o6_2.k from the app's package name. If no
                // activity handles it, the same package is sent to the store's web page. A failure
                // of that fallback is not caught.
                try {
                    bannerAd.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(o6_2.k("market://details?id=", appItem.getPackageName()))));
                    return;
                } catch (ActivityNotFoundException e) {
                    bannerAd.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(o6_2.k("http://play.google.com/store/apps/details?id=", appItem.getPackageName()))));
                    return;
                }
            }
        }
    }
}
