/*
 * Gives the screen density and a full-screen pixel rectangle from the system display metrics,
 * which a lazy holder fetches on first use and both getters then reuse.
 */
package app.callbacks;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import kotlin.Lazy;
import kotlin.LazyKt;
import intrinsics.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class DisplayUtils {
    /**
     * Resources.getSystem() reports metrics for the whole device rather than an activity's own
     * configuration, and the lazy value is kept as first read.
     */
    public static final Lazy displayMetrics = LazyKt.lazy(DisplayMetricsProvider.INSTANCE);

    public static final float getDensity() {
        Object value = displayMetrics.getValue();
        KotlinIntrinsics.checkNotNullExpressionValue(value, "<get-displayMetrics>(...)");
        return ((DisplayMetrics) value).density;
    }

    public static final Rect getScreenRect() {
        Object value = displayMetrics.getValue();
        KotlinIntrinsics.checkNotNullExpressionValue(value, "<get-displayMetrics>(...)");
        DisplayMetrics metrics = (DisplayMetrics) value;
        // Example: a 1080 by 2340 display yields Rect(0, 0, 1080, 2340).
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static final class DisplayMetricsProvider extends Lambda implements Function0 {
        public static final DisplayMetricsProvider INSTANCE = new DisplayMetricsProvider();

        public DisplayMetricsProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Resources.getSystem().getDisplayMetrics();
        }
    }
}
