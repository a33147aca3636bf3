package bd;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextTintHelper {

    /**
     * Sets the text colour of view to the colour resource colorRes.
     */
    public static void applyTint(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
