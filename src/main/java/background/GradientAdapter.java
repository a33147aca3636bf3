/*
 * Fills the swatch row with gradient drawables. Position indexes GRADIENTS both for the swatch
 * background and for the resource id handed to the listener, and the count is the array's length.
 */
package background;

import android.content.Context;
import android.view.View;

import com.app.renlaria.thumbnailmaker.R;

import listener.ItemClickListener;

/**
 * Gradient swatches; the tapped gradient's drawable goes to the listener.
 */
public class GradientAdapter extends SwatchAdapter {
    public static final int[] GRADIENTS = {
            R.drawable.ob_cs_gradient_1, R.drawable.ob_cs_gradient_2, R.drawable.ob_cs_gradient_3,
            R.drawable.ob_cs_gradient_4, R.drawable.ob_cs_gradient_5, R.drawable.ob_cs_gradient_6};

    public final ItemClickListener listener;

    public GradientAdapter(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void paint(View swatch, int position) {
        swatch.setBackgroundResource(GRADIENTS[position]);
    }

    @Override
    protected void onPick(int position) {
        // The listener gets a drawable resource id here, through the same listener type the colour
        // row uses for colour values.
        listener.a(GRADIENTS[position]);
    }

    @Override
    public int getItemCount() {
        return GRADIENTS.length;
    }
}
