package util;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The placeholder colours of image grids, shown while an image loads; PosterAdapter builds the
 * drawables once from the codes and cycles through them by position.
 */
public final class ColorPalette {
    public static final String[] colorCodes = {"#EF9A9A", "#F48FB1", "#CE93D8", "#9FA8DA", "#90CAF9",
            "#80DEEA", "#A5D6A7", "#E6EE9C", "#FFE082", "#FFAB91"};

    public static List<Drawable> colorDrawables;

    /** The same codes under FontAdapter's name; it builds its own drawables of them, once, into drawables. */
    public static final String[] colors = colorCodes;

    public static List<Drawable> drawables;
}
