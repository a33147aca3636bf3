package androidx.emoji2.text;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;

import java.util.ArrayList;

import app.gallery.CategoryListFragment;
import app.gallery.PosterGridFragment;
import app.renlaria.adapter.BackgroundListAdapter;
import app.renlaria.adapter.PosterAdapter2;
import app.renlaria.adapter.SnapAdapter;

/**
 * The app's paging steps, posted to a Handler by their callers; one kind per caller.
 */
public final class l_2 implements Runnable {
    private final int kind;
    private final Object target;

    public l_2(BackgroundListAdapter adapter) {
        this.kind = 0;
        this.target = adapter;
    }

    public l_2(CategoryListFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public l_2(SnapAdapter adapter) {
        this.kind = 2;
        this.target = adapter;
    }

    public l_2(BGImageActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public l_2(BackgroundForEditActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public l_2(PosterAdapter2 adapter) {
        this.kind = 5;
        this.target = adapter;
    }

    public l_2(PosterGridFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // a category's poster list shows its loading row
                PosterAdapter2 posters = (PosterAdapter2) target;
                posters.getPosterData().add(null);
                posters.notifyItemInserted(posters.getPosterData().size() - 1);
                break;
            case 6:
                // every poster of the category came with the list: the loading row goes again
                PosterGridFragment grid = (PosterGridFragment) target;
                ArrayList<Object> shown = grid.adapter.getPosterData();
                int row = shown.lastIndexOf(null);
                if (row >= 0) {
                    shown.remove(row);
                    grid.adapter.notifyItemRemoved(row);
                }
                break;
            case 4:
                // the background grid's next page
                ((BackgroundForEditActivity) target).loadNextPage();
                break;
            case 1:
                // the category grid's next page of 16 replaces its loading row
                CategoryListFragment fragment = (CategoryListFragment) target;
                ArrayList loaded = (ArrayList) fragment.dataProvider.loadedCategories;
                int loading = loaded.indexOf(null);
                if (loading >= 0) {
                    loaded.remove(loading);
                    fragment.posterAdapter.notifyItemRemoved(loading);
                }
                int size = loaded.size();
                for (int i = size; i < size + 16 && i < fragment.dataProvider.categories.size(); i++) {
                    loaded.add(fragment.dataProvider.categories.get(i));
                }
                fragment.posterAdapter.notifyItemRangeInserted(size, loaded.size() - size);
                fragment.scrollListener.isLoading = false;
                break;
            case 2:
                // the sections list shows its loading row
                SnapAdapter snaps = (SnapAdapter) target;
                snaps.getMSnaps().add(null);
                snaps.notifyItemInserted(snaps.getMSnaps().size() - 1);
                break;
            case 3:
                // every section came with the first answer: the loading row goes again
                BGImageActivity background = (BGImageActivity) target;
                int last = background.items.lastIndexOf(null);
                if (last >= 0) {
                    background.items.remove(last);
                    background.sessionHelper.notifyItemRemoved(last);
                }
                break;
            default:
                // the category grid shows its loading row
                BackgroundListAdapter adapter = (BackgroundListAdapter) target;
                adapter.items.add(null);
                adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }
}
