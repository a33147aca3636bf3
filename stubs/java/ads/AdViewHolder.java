package ads;

import android.content.Context;

/*
 * Compile-only placeholder for ads.AdViewHolder: the ads issue writes it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class AdViewHolder {
    public Context context;
}
