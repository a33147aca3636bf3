package app.listener;

import app.model.TemplateInfo;

/**
 * A saved design's taps in ThumbnailAdapter: the item itself, and its delete button.
 */
public interface ThumbnailListener {
    void dispatchAction(int position, TemplateInfo template);

    void dispatch(int position);
}
