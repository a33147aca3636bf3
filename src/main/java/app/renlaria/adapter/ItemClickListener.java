/*
 * Serves as one click listener for two adapters, with a mode fixed by the constructor: 0 for a
 * BackgroundListAdapter with the full image URL, 1 for a SnapAdapter with a Snap. Mode 0 forwards
 * the adapter's list, the URL and its activity to the adapter's callback, and a missing callback
 * only logs the NullPointerException. Mode 1 shows the snap's background categories in a
 * BGImageActivity when the view mode is 1, and has no effect otherwise.
 */
package app.renlaria.adapter;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;

import app.model.Snap;

import callback.ItemClickCallback;

import intrinsics.KotlinIntrinsics;
public final class ItemClickListener implements View.OnClickListener {
    // 0: image of a BackgroundListAdapter, 1: snap of a SnapAdapter
    public final int mode;
    /**
     * target and payload are typed Object, and the mode decides which casts onClick makes.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BackgroundListAdapter adapter = (BackgroundListAdapter) this.target;
                String mainImage = (String) this.payload;
                try {
                    ItemClickCallback itemClickCallback = adapter.callback;
                    KotlinIntrinsics.checkNotNull(itemClickCallback);
                    itemClickCallback.onItemClick(null, adapter.items, mainImage, adapter.activity, "");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any mode other than 0 takes the snap path; the constructors set only 0 or 1.
            default: {
                SnapAdapter adapter = (SnapAdapter) this.target;
                Snap snap = (Snap) this.payload;
                // In view mode 1 the activity must be a BGImageActivity, or the cast throws.
                if (adapter.getViewMode() == 1) {
                    ((BGImageActivity) adapter.getActivity()).showBackgroundCategories(snap.backgroundImages);
                } else {
                    // No callback is available in this mode, so this always throws a NullPointerException,
                    // which is caught and logged, so the tap has no effect.
                    try {
                        ItemClickCallback itemClickCallback = null;
                        KotlinIntrinsics.checkNotNull(itemClickCallback);
                        itemClickCallback.onItemClick(null, snap.backgroundImages, "", adapter.getActivity(), "");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    public ItemClickListener(BackgroundListAdapter target, String payload) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
    }

    public ItemClickListener(SnapAdapter target, Snap payload) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
    }
}
