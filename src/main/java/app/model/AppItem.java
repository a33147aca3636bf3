package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is paired with the key string given to its @SerializedName annotation. appId and id are boxed
 * Integer, so they may be null; only five fields have getters.
 */
public final class AppItem {

    @SerializedName("app_id")
    private Integer appId;

    @SerializedName("body_text")
    private String bodyText;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("icon")
    private String icon;

    @SerializedName("id")
    private Integer id;

    @SerializedName("images")
    private String images;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("rate")
    private String rate;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("title")
    private String title;

    @SerializedName("updated_at")
    private String updatedAt;

    // Getters
    public final String getBodyText() {
        return bodyText;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getImages() {
        return images;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getTitle() {
        return title;
    }
}
