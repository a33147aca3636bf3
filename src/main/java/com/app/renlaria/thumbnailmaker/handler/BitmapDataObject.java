package com.app.renlaria.thumbnailmaker.handler;

import java.io.Serializable;

/**
 * A design thumbnail stored as a serialized object (ThumbnailAdapter reads "raw" thumbnails so).
 */
public class BitmapDataObject implements Serializable {
    private static final long serialVersionUID = 1L;
    /** The thumbnail picture's encoded bytes (PNG or JPEG). */
    public byte[] imageByteArray;
}
