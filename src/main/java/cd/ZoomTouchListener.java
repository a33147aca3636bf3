package cd;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch to zoom and drag to pan the view it is set on (scale 1 to 8).
 */
public class ZoomTouchListener implements View.OnTouchListener {

    /**
     * Told of zoom mode; it has no callbacks.
     */
    public interface ZoomModeListener {
    }

    public ZoomModeListener zoomModeListener;

    private float lastX, lastY, lastSpan;
    private int activePointer = -1;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointer = event.getPointerId(0);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event, view);
                activePointer = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event, view);
                    if (lastSpan > 0) {
                        float scale = Math.max(1f, Math.min(8f, view.getScaleX() * span / lastSpan));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    lastSpan = span(event, view);
                } else if (activePointer == event.getPointerId(0)) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointer = -1;
                lastSpan = 0;
                break;
        }
        return true;
    }

    // Distance between the first two fingers on screen: local distances shrink as the view grows.
    private static float span(MotionEvent event, View view) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }
}
