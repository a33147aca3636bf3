package app.model;

import java.util.ArrayList;

/**
 * Pages a list for a paged screen. The fragments that page by hand fill the loaded lists from
 * categories or allPosters themselves; setItems keeps all the items and loads their first page,
 * which getItems answers and loadNextPage extends in place.
 */
public final class AdService {
    public static final int PAGE_SIZE = 10;
    public Object categories = new ArrayList<>();
    public Object loadedCategories = new ArrayList<>();
    public Object allPosters = new ArrayList<>();
    public Object loadedPosters = new ArrayList<>();

    public final void setItems(ArrayList<Object> items) {
        allPosters = items;
        loadedPosters = new ArrayList<>();
        loadNextPage();
    }

    public final ArrayList<Object> getItems() {
        return (ArrayList<Object>) loadedPosters;
    }

    /** Adds the next page of items to the loaded ones; false when every item was loaded already. */
    public final boolean loadNextPage() {
        ArrayList<Object> all = (ArrayList<Object>) allPosters;
        ArrayList<Object> loaded = getItems();
        int start = loaded.size();
        loaded.addAll(all.subList(start, Math.min(start + PAGE_SIZE, all.size())));
        return loaded.size() > start;
    }

    public final boolean hasMore() {
        return getItems().size() < ((ArrayList<Object>) allPosters).size();
    }
}
