package app.model;

/**
 * Every field starts null and has no setter. The class keeps Object's identity-based equals and
 * hashCode, and toString shows only id and st_image.
 */
public final class StickerListC {
    @json.JsonKey("id")
    private Integer id = null;

    @json.JsonKey("st_image")
    private String stImage = null;

    @json.JsonKey("st_thumb")
    private String stThumb = null;

    @json.JsonKey("cat_id")
    private Integer catId = null;

    @json.JsonKey("app_id")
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

    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("StickerListC(id=");
        builder.append(this.id);
        builder.append(",st_image=");
        builder.append(this.stImage);
        builder.append(')');
        return builder.toString();
    }
}
