package androidx.emoji2.text;

import java.util.ArrayList;

import app.gallery.PosterGridFragment;
import app.renlaria.adapter.PosterAdapter2;

/**
 * The page-load steps the paged lists post (one kind per constructor): kind 0 shows the progress
 * row at the end of a category's poster list; kind 1 replaces it with the next page of posters and
 * lets the scroll listener ask again while posters remain.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(PosterAdapter2 posterAdapter) {
        this.kind = 0;
        this.target = posterAdapter;
    }

    public l_2(PosterGridFragment posterGridFragment) {
        this.kind = 1;
        this.target = posterGridFragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PosterAdapter2 adapter = (PosterAdapter2) target;
                adapter.getPosterData().add(null);
                adapter.notifyItemInserted(adapter.getPosterData().size() - 1);
                return;
            }
            default: {
                PosterGridFragment fragment = (PosterGridFragment) target;
                ArrayList<Object> items = fragment.getDataProvider().getItems();
                if (!items.isEmpty() && items.get(items.size() - 1) == null) {
                    items.remove(items.size() - 1);
                }
                fragment.getDataProvider().loadNextPage();
                fragment.adapter.notifyDataSetChanged();
                fragment.scrollListener.isLoading = !fragment.getDataProvider().hasMore();
            }
        }
    }
}
