/*
 * Groups a list of Poster entries with a display text, a gravity value, an order and a ratio.
 * Gravity, text and the list are fixed at construction, while order and ratio stay public and
 * writable.
 */
package app.model;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class PosterTemplate {
    public final ArrayList<Poster> posterThumbFulls;
    /**
     * Non-final, so callers can change the order or ratio after building the template.
     */
    public int order;

    public String ratio;
    public final String text;

    public final int gravity;

    public PosterTemplate(int gravity, String text, ArrayList<Poster> posterThumbFulls, int order, String ratio) {
        // The three object parameters are checked before any field is set; the two ints need no
        // check.
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        KotlinIntrinsics.checkNotNullParameter(posterThumbFulls, "posterThumbFulls");
        KotlinIntrinsics.checkNotNullParameter(ratio, "ratio");
        this.gravity = gravity;
        this.text = text;
        this.posterThumbFulls = posterThumbFulls;
        this.order = order;
        this.ratio = ratio;
    }
}
