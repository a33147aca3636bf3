package app.listener;

import app.model.TemplateInfo;

/**
 * A tap on a saved design in ThumbnailAdapter (through ActionClickListener).
 */
public interface ThumbnailListener {
    void dispatchAction(int position, TemplateInfo template);
}
