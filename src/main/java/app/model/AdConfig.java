/*
 * Gson fills nine private fields from the JSON keys in their annotations; only the "native" value
 * can be read back, through getNative.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class AdConfig {

    @SerializedName("app_id")
    private Integer appId;

    @SerializedName("banner")
    private String banner;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private Integer id;

    @SerializedName("interstitial")
    private String interstitial;

    /**
     * native is a Java keyword, so the annotation keeps that JSON key on a field with another
     * name.
     */
    @SerializedName("native")
    private String nativeAd;

    @SerializedName("tag")
    private String tag;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("video")
    private String video;

    public final String getNative() {
        return nativeAd;
    }
}
