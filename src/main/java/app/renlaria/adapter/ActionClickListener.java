/*
 * Routes a row or ad click to one of three actions, chosen by the type tag that the constructor
 * sets. Two cases act on adapter state: they either pass data straight to BGImageActivity or
 * forward it through an item-click callback. The third case opens the advertised app's store page.
 * Each constructor stores an untyped receiver and argument, and onClick casts them back according
 * to the tag.
 */
package app.renlaria.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.AppItem;
import app.model.Snap;

import ads.NativeAdLoader;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;

import callback.ItemClickCallback;

import java.util.ArrayList;

/**
 * One listener class serves three click sources; the type tag decides which cast and which action
 * onClick uses.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public ActionClickListener(BackgroundImageAdapter adapter, String mainImg) {
        this.type = 0;
        this.receiver = adapter;
        this.argument = mainImg;
    }

    public ActionClickListener(SnapAdapter adapter, Snap snap) {
        this.type = 1;
        this.receiver = adapter;
        this.argument = snap;
    }

    public ActionClickListener(NativeAdLoader appOpen, AppItem customAd) {
        this.type = 2;
        this.receiver = appOpen;
        this.argument = customAd;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                BackgroundImageAdapter adapter = (BackgroundImageAdapter) this.receiver;
                String mainImg = (String) this.argument;
                // A selectedPosition of 1 needs the adapter's context to be a BGImageActivity; any
                // other value sends the image path and the adapter's background list through its
                // selection callback instead.
                if (adapter.selectedPosition == 1) {
                    ((BGImageActivity) adapter.context).onImageSelected(mainImg);
                } else {
                    ItemClickCallback<ArrayList<String>, Integer, String, Activity, String> callback = adapter.selectionCallback;
                    // Passes the adapter's backgrounds together with the clicked image path.
                    callback.onItemClick(null, adapter.backgroundImages, mainImg, (FragmentActivity) adapter.context, "");
                }
                return;
            }
            case 1: {
                SnapAdapter adapter = (SnapAdapter) this.receiver;
                Snap snap = (Snap) this.argument;
                // In view mode 1 the snap's background list opens in BGImageActivity; otherwise
                // the callback, if set, gets those backgrounds with an empty path.
                if (adapter.getViewMode() == 1) {
                    ((BGImageActivity) adapter.getActivity()).showBackgroundCategories(snap.backgroundImages);
                } else {
                    ItemClickCallback<ArrayList<String>, Integer, String, Activity, String> callback = adapter.getItemClickCallback();
                    if (callback != null) {
                        callback.onItemClick(null, snap.backgroundImages, "", adapter.getActivity(), "");
                    }
                }
                return;
            }
            // Handles tag 2 and also any other tag value.
            default: {
                NativeAdLoader appOpen = (NativeAdLoader) this.receiver;
                AppItem customAd = (AppItem) this.argument;
                try {
                    appOpen.getActivity().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + customAd.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    appOpen.getActivity().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + customAd.getPackageName())));
                }
                return;
            }
        }
    }
}
