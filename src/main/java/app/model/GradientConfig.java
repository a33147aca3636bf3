/*
 * Holds a start int, an end int and a GradientDrawable.Orientation in public mutable fields,
 * stored by the constructor exactly as given with no null check.
 */
package app.model;

import android.graphics.drawable.GradientDrawable;

public class GradientConfig {

    public int                       colorStart;
    public int                       colorEnd;
    public GradientDrawable.Orientation orientation;

    public GradientConfig(int colorStart, int colorEnd,
                          GradientDrawable.Orientation orientation) {
        this.colorStart  = colorStart;
        this.colorEnd    = colorEnd;
        this.orientation = orientation;
    }
}
