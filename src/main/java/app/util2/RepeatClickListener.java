/*
 * Fires a click repeatedly while a view is held and shows a GridLine overlay during the press. A
 * down event shows the overlay, records and presses the view, clicks once and starts
 * repeatRunnable on the main-thread handler; up or cancel hides the overlay, stops the runnable
 * and releases the view. The two interval arguments are only checked for being non-negative, and
 * the repeat period is fixed in the runnable.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.app.renlaria.thumbnailmaker.view.GridLine;

import intrinsics.KotlinIntrinsics;

public final class RepeatClickListener implements View.OnTouchListener {
    public final Handler handler;
    public View touchedView;
    public final Runnable repeatRunnable;
    public final View.OnClickListener clickListener;
    public final GridLine overlay;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KotlinIntrinsics.checkParameterNotNull(view, "view");
        KotlinIntrinsics.checkParameterNotNull(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; moves and other actions return
        // false without stopping the repeat.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return false;
            }
            // a release or a cancel hides the overlay
            if (action == 1 || action == 3) {
                ImageView imageView = this.overlay;
                KotlinIntrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.GONE);
            }
            this.handler.removeCallbacks(this.repeatRunnable);
            View view2 = this.touchedView;
            // An up or cancel with no earlier down leaves touchedView null and fails this check.
            KotlinIntrinsics.checkNotNull(view2);
            view2.setPressed(false);
            this.touchedView = null;
            return true;
        }
        ImageView imageView2 = this.overlay;
        KotlinIntrinsics.checkNotNull(imageView2);
        if (imageView2.getVisibility() == View.GONE) {
            this.overlay.setVisibility(View.VISIBLE);
        }
        this.handler.removeCallbacks(this.repeatRunnable);
        // Removing first keeps a single runnable chain. With delay 0 it runs right away, so a
        // press clicks once here, once more as the runnable starts, then every 100 ms.
        this.handler.postDelayed(this.repeatRunnable, 0);
        this.touchedView = view;
        KotlinIntrinsics.checkNotNull(view);
        view.setPressed(true);
        View.OnClickListener onClickListener = this.clickListener;
        KotlinIntrinsics.checkNotNull(onClickListener);
        onClickListener.onClick(view);
        return true;
    }

    public RepeatClickListener(int initialInterval, int normalInterval, GridLine overlay, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.overlay = overlay;
        this.handler = new Handler(Looper.getMainLooper());
        // repeats the click every 100 ms while the view is held down
        this.repeatRunnable = new Runnable() {
            @Override
            public void run() {
                RepeatClickListener.this.handler.postDelayed(this, 100);
                View.OnClickListener listener = clickListener;
                KotlinIntrinsics.checkNotNull(listener);
                listener.onClick(RepeatClickListener.this.touchedView);
            }
        };
        if (!(initialInterval >= 0 && normalInterval >= 0)) {
            throw new IllegalArgumentException("negative interval".toString());
        }
    }
}
