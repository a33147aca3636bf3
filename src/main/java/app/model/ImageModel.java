/*
 * Gson fills the five private String fields, and Serializable lets Java serialization write all
 * five as they are. Only url, width and height have getters; equals, hashCode and toString use all
 * five fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import f7.o6_2;

import java.io.Serializable;

/**
 * Field names differ from the short @SerializedName keys. width and height stay Strings, so callers must
 * parse them before doing arithmetic.
 */
public final class ImageModel implements Serializable {

    /**
     * extension and source below have no getter; only equals, hashCode and toString read them.
     */
    @SerializedName("ity")
    private String extension;

    @SerializedName("ou")
    private String url;

    @SerializedName("tu")
    private String source;

    @SerializedName("ow")
    private String width;

    @SerializedName("oh")
    private String height;

    // ── Getters ───────────────────────────────────────────────
    public final String getHeight() {
        return height;
    }

    public final String getUrl() {
        return url;
    }

    public final String getWidth() {
        return width;
    }

    // ── equals ────────────────────────────────────────────────
    @Override
    public boolean equals(Object obj) {
        // Compares the five fields in declaration order through o6_2.a and returns false at the
        // first mismatch.
        if (this == obj) return true;
        if (!(obj instanceof ImageModel)) return false;
        ImageModel other = (ImageModel) obj;
        if (!o6_2.a(extension, other.extension)) return false;
        if (!o6_2.a(url, other.url)) return false;
        if (!o6_2.a(source, other.source)) return false;
        if (!o6_2.a(width, other.width)) return false;
        if (!o6_2.a(height, other.height)) return false;
        return true;
    }

    // ── hashCode ──────────────────────────────────────────────
    @Override
    public int hashCode() {
        // Example: url = "a" with the other four fields null gives 0, then 0 * 31 + 97 = 97, then
        // 3007, 93217 and 2889727 as each null field multiplies by 31 and adds 0.
        int result = extension == null ? 0 : extension.hashCode();
        result = result * 31 + (url == null ? 0 : url.hashCode());
        result = result * 31 + (source == null ? 0 : source.hashCode());
        result = result * 31 + (width == null ? 0 : width.hashCode());
        result = result * 31 + (height == null ? 0 : height.hashCode());
        return result;
    }

    // ── toString ──────────────────────────────────────────────
    @Override
    public String toString() {
        // Uses the field names, not the JSON keys, and prints null for an absent field.
        return "ImageModel(" +
                "extension=" + extension +
                ", url=" + url +
                ", source=" + source +
                ", width=" + width +
                ", height=" + height +
                ')';
    }
}
