/*
 * Holds one sticker entry parsed by Gson; every field starts null until the JSON supplies it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Does not override equals or hashCode, so comparisons fall back to object identity, including
 * inside StickerListB's list equality.
 */
public final class StickerListC {
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("st_image")
    private String stImage = null;

    @SerializedName("st_thumb")
    private String stThumb = null;

    @SerializedName("cat_id")
    private Integer catId = null;

    /**
     * catId and appId are filled from JSON but have no getter here.
     */
    @SerializedName("app_id")
    private String appId = null;

    public final Integer getId() {
        return this.id;
    }

    public final String getStImage() {
        return this.stImage;
    }

    public final String getStThumb() {
        return this.stThumb;
    }

    /**
     * Prints only id and stImage, so two entries that differ in other fields can print the same.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("StickerListC(id=");
        builder.append(this.id);
        builder.append(",st_image=");
        builder.append(this.stImage);
        builder.append(')');
        return builder.toString();
    }
}
