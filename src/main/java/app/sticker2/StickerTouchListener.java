/*
 * Callback contract that receives the sticker view and the raw motion event at the down, move and
 * up stages of a touch.
 */
package app.sticker2;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerTouchListener {

    void onDown(final StickerView stickerView, final MotionEvent motionEvent);
    void onMove(final StickerView stickerView, final MotionEvent motionEvent);

    void onUp(final StickerView stickerView, final MotionEvent motionEvent);

}
