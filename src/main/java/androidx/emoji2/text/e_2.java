package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

import app.editor.GalleryAdapter;
import app.gallery.EndlessScrollListener;
import app.gallery.PosterListFragment;
import app.model.StickerListC;

/**
 * A sticker tab's next page: the progress row goes, the next 20 stickers of the category follow,
 * and the grid may ask for more while some are left.
 */
public final class e_2 implements Runnable {
    private final GalleryAdapter adapter;
    private final PosterListFragment fragment;
    private final EndlessScrollListener scrollListener;

    public e_2(GalleryAdapter adapter, PosterListFragment fragment, EndlessScrollListener scrollListener) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        ArrayList<StickerListC> shown = adapter.getStickerList();
        int last = shown.size() - 1;
        if (last >= 0 && shown.get(last) == null) {
            shown.remove(last);
            adapter.notifyItemRemoved(last);
        }
        List all = fragment.dataProvider.allPosters;
        int start = shown.size();
        for (int i = start; i < start + 20 && i < all.size(); i++) {
            shown.add((StickerListC) all.get(i));
        }
        adapter.notifyItemRangeInserted(start, shown.size() - start);
        scrollListener.isLoading = shown.size() >= all.size();
    }
}
