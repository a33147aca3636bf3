/*
 * Wraps a view, a sticker and an index in a Runnable, so the sticker can be added later through
 * addStickerImmediately by whatever runs the task.
 */
package app.sticker2;

import com.xiaopo.flying.sticker.StickerView;

public class StickerDelayTask implements Runnable {

    public final int index;

    public final StickerView stickerView;

    public final Sticker sticker;

    public StickerDelayTask(final StickerView stickerView, final Sticker sticker, final int index) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.index = index;
    }

    @Override
    public void run() {
        stickerView.addStickerImmediately(sticker, index);
    }
}
