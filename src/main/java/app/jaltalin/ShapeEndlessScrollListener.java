package app.jaltalin;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.renlaria.adapter.EndlessScrollListener;

import app.model.StickerListC;

import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

/**
 * Drives paging for the shape list. All paging state lives on the activity, and this class only
 * reads and updates those fields.
 */
public class ShapeEndlessScrollListener extends EndlessScrollListener {
    public final ObCShapeMainActivity activity;

    public ShapeEndlessScrollListener(ObCShapeMainActivity act, LinearLayoutManager layoutManager) {
        super(layoutManager);
        activity = act;
    }

    @Override
    public int getThreshold() {
        return activity.pageCount;
    }

    @Override
    public boolean isLoading() {
        return activity.ready;
    }

    @Override
    public boolean isLastPage() {
        return activity.listLoaded;
    }

    @Override
    public void loadMore() {
        // isLastPage reports listLoaded, so the base listener sees the last page until the delayed
        // task resets it. This keeps a second load from starting meanwhile.
        activity.listLoaded = true;
        activity.currentPage++;

        // After a short delay the loading footer is replaced by the next page
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The item count is read before the footer row is removed, so it still includes
                // that row, and one is taken off for it.
                ArrayList<StickerListC> items = activity.pageItems(activity.shapeAdapter.getItemCount() - 1);
                ShapeImageAdapter shapeAdapter = activity.shapeAdapter;

                shapeAdapter.showingProgress = false;
                StickerListC item = null;
                // The loading footer is expected to be the last item. It is taken out before the
                // new page is appended so it does not end up in the middle of the list. An empty
                // list has nothing to remove.
                int pos = shapeAdapter.items.size() - 1;
                if (pos >= 0) {
                    try {
                        item = shapeAdapter.items.get(pos);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                if (item != null) {
                    shapeAdapter.items.remove(pos);
                    shapeAdapter.notifyItemRemoved(pos);
                }

                activity.listLoaded = false;

                activity.shapeAdapter.addItems(items);

                // A new footer is added until currentPage reaches pageCount. After that, ready is
                // set, and isLoading reports it.
                if (activity.currentPage != activity.pageCount) activity.shapeAdapter.addLoadingItem();
                else activity.ready = true;

            }
        }, 1000);

    }
}
