package callback;

import java.util.ArrayList;

import app.model.BackgroundItem;

/**
 * A tap on a background of a list: the list, the tapped image's address and the screen it shows on.
 */
public interface ItemClickCallback<A, B, C, D, E> {
    void onItemClick(A selected, ArrayList<BackgroundItem> items, C image, D activity, E extra);
}
