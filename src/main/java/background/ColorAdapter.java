/*
 * Fills the swatch row with fixed opaque colours. Position indexes COLORS both to paint a swatch
 * and to pick the value handed to the listener, and the item count is the array's length, so the
 * three stay in step.
 */
package background;

import android.content.Context;
import android.view.View;

import listener.ItemClickListener;

/**
 * Colour swatches; the tapped colour goes to the listener.
 */
public class ColorAdapter extends SwatchAdapter {
    /**
     * ARGB values whose alpha byte is FF, so every swatch is fully opaque.
     */
    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    public final ItemClickListener listener;

    public ColorAdapter(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void paint(View swatch, int position) {
        swatch.setBackgroundColor(COLORS[position]);
    }

    @Override
    protected void onPick(int position) {
        listener.a(COLORS[position]);
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }
}
