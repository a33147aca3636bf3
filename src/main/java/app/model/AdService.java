package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list screen's data and the part of it shown so far: the rows of a sections list
 * (items), a category's backgrounds (categories, loadedCategories) or posters (allPosters,
 * loadedPosters).
 */
public final class AdService {
    public List categories = new ArrayList();
    public List loadedCategories = new ArrayList();
    public List allPosters = new ArrayList();
    public List loadedPosters = new ArrayList();
    private ArrayList<Object> items = new ArrayList<>();

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }
}
