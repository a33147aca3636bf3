package cd;

import touch.MultiTouchListener;

/**
 * Pinch to zoom (1 to 8) and drag to pan the view it is set on.
 */
public class ZoomTouchListener extends MultiTouchListener {

    /**
     * Told of zoom mode; it has no callbacks.
     */
    public interface ZoomModeListener {
    }

    public ZoomModeListener zoomModeListener;

    public ZoomTouchListener() {
        minScale = 1f;
        maxScale = 8f;
    }
}
