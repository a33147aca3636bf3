/*
 * Moves and pinch-scales the view it is attached to, keeping the last finger position and finger
 * span between calls of onTouch. ACTION_DOWN starts a drag. A second finger stops the drag and
 * records the span. Each later move with two or more fingers scales the view by the ratio of the
 * new span to the last one. A drag resumes only after a fresh ACTION_DOWN.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drag with one finger moves the view; two fingers pinch-scale it (minScale to maxScale).
 */
public class MultiTouchListener implements View.OnTouchListener {
    protected float minScale = 0.2f, maxScale = 10f;
    private float lastX, lastY, lastSpan;
    private boolean dragging;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                lastSpan = span(event, view);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event, view);
                    if (lastSpan > 0) {
                        // Example: at scale 2, a span going from 100 to 150 gives 2 × 150 / 100 =
                        // 3, which is then kept within minScale..maxScale. The lastSpan check
                        // avoids dividing by zero once UP or CANCEL has reset it.
                        float scale = Math.max(minScale, Math.min(maxScale, view.getScaleX() * span / lastSpan));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    lastSpan = span;
                } else if (dragging) {
                    // Raw screen coordinates are used because the view's own coordinates shift as
                    // its translation changes.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastSpan = 0;
                break;
        }
        return true;
    }

    // Distance between the first two fingers on screen: local distances shrink as the view grows.
    private static float span(MotionEvent event, View view) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
