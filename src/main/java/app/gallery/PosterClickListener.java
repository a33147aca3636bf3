/*
 * Bridges item clicks from the background grid to the hosting activity. onItemClick ignores the
 * image list, activity and position arguments and forwards only the item name, with the fixed
 * values 0, 1001 and an empty string, to CategoryListFragment.clickListener.
 */
package app.gallery;

import android.app.Activity;

import app.model.BackgroundItem;

import app.listeners.BackgroundDownloadListener;
import callback.ItemClickCallback;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class PosterClickListener implements ItemClickCallback<ArrayList<String>, Integer, String, Activity, String> {
    public final CategoryListFragment fragment;

    public PosterClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ArrayList<String> previewImage, ArrayList<BackgroundItem> packName, String item_name,
                               Activity activity, String pos) {
        KotlinIntrinsics.checkNotNullParameter(packName, "p");
        // The click is dropped without error when the fragment has no listener yet.
        BackgroundDownloadListener clickListener = fragment.clickListener;
        if (clickListener != null) {
            clickListener.onDownloadRequested(0, 1001, item_name, "");
        }
    }
}
