/*
 * Item decoration that gives every item zero left, right and bottom offsets and the first item a
 * zero top offset; the constructor's span count, spacing and edge flag are not stored.
 */
package app.util2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinIntrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        KotlinIntrinsics.checkParameterNotNull(outRect, "outRect");
        KotlinIntrinsics.checkParameterNotNull(state, "state");
        int position = parent.getChildAdapterPosition(view);
        // one column and no spacing, whatever the constructor was given
        int spanCount = 1;
        // Example: position 5 gives column 5 % 1 = 0, so left = 0 - 0 and right = (0 + 1) * 0 / 1
        // = 0; a position of -1 also yields column 0.
        int column = position % spanCount;
        int realWidth = 0;
        int realWidth2 = 0;
        outRect.left = realWidth - ((column * realWidth2) / spanCount);
        outRect.right = ((column + spanCount) * realWidth2) / spanCount;
        if (position < spanCount) {
            outRect.top = 0;
        }
        outRect.bottom = 0;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    }
}
