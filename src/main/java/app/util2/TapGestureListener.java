/*
 * Accepts every single tap-up, so a GestureDetector using it reports taps to
 * RecyclerItemClickListener as handled.
 */
package app.util2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import intrinsics.KotlinIntrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        KotlinIntrinsics.checkParameterNotNull(e, "e");
        return true;
    }
}
