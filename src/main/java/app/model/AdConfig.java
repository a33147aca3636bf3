package app.model;

public final class AdConfig {

    @z9.b_2("app_id")
    private Integer appId;

    @z9.b_2("banner")
    private String banner;

    @z9.b_2("created_at")
    private String createdAt;

    @z9.b_2("id")
    private Integer id;

    @z9.b_2("interstitial")
    private String interstitial;

    /**
     * native is a Java keyword, so the field is nativeAd while the key and getter keep the word.
     */
    @z9.b_2("native")
    private String nativeAd;

    @z9.b_2("tag")
    private String tag;

    @z9.b_2("updated_at")
    private String updatedAt;

    @z9.b_2("video")
    private String video;

    public final String getNative() {
        return nativeAd;
    }
}
