package app.model;

/**
 * Each field is paired with the key string given to its z9.b_2 annotation. appId and id are boxed
 * Integer, so they may be null; only five fields have getters.
 */
public final class AppItem {

    @z9.b_2("app_id")
    private Integer appId;

    @z9.b_2("body_text")
    private String bodyText;

    @z9.b_2("created_at")
    private String createdAt;

    @z9.b_2("icon")
    private String icon;

    @z9.b_2("id")
    private Integer id;

    @z9.b_2("images")
    private String images;

    @z9.b_2("package_name")
    private String packageName;

    @z9.b_2("rate")
    private String rate;

    @z9.b_2("sub_title")
    private String subTitle;

    @z9.b_2("title")
    private String title;

    @z9.b_2("updated_at")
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
