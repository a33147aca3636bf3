/*
 * Sizes the cells of CategoryListFragment's two-column grid from the adapter's view types: type 0
 * fills one column, type 1 spans both, and any other type gets -1. It reads posterAdapter on every
 * call, so the adapter must be set before layout.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import app.renlaria.adapter.BackgroundListAdapter;

import intrinsics.KotlinIntrinsics;
public final class ViewTypeSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final CategoryListFragment fragment;

    public ViewTypeSpanLookup(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        BackgroundListAdapter backgroundListAdapter = fragment.posterAdapter;
        KotlinIntrinsics.checkNotNull(backgroundListAdapter);
        int itemViewType = backgroundListAdapter.getItemViewType(position);
        if (itemViewType == 0) {
            return 1;
        }
        return itemViewType != 1 ? -1 : 2;
    }
}
