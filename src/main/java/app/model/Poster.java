/*
 * Gson fills seven fields from JSON, and the same seven travel through an Android Parcel.
 * writeToParcel and createFromParcel handle the values by position in constructor order (id,
 * catId, the four Strings, then paid), so they must change together. equals, hashCode and toString
 * cover all seven fields; only id, paid, postThumb and ratio have getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import f7.o6_2;

public final class Poster implements Parcelable {

    /**
     * id, catId and paid are primitive ints, so a key missing from the JSON leaves 0 rather than
     * null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("cat_id")
    private int catId;

    @SerializedName("post_thumb")
    private String postThumb;

    @SerializedName("back_image")
    private String backImage;

    @SerializedName("back_color")
    private String backColor;

    @SerializedName("ratio")
    private String ratio;

    @SerializedName("paid")
    private int paid;

    // ── Constructor ──────────────────────────────────────────────
    public Poster(int id, int catId, String postThumb,
                  String backImage, String backColor, String ratio, int paid) {
        this.id = id;
        this.catId = catId;
        this.postThumb = postThumb;
        this.backImage = backImage;
        this.backColor = backColor;
        this.ratio = ratio;
        this.paid = paid;
    }

    // ── Getters ──────────────────────────────────────────────────
    public final int getId() {
        return id;
    }

    public final int getPaid() {
        return paid;
    }

    public final String getPostThumb() {
        return postThumb;
    }

    public final String getRatio() {
        return ratio;
    }

    // ── Parcelable ────────────────────────────────────────────────
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        o6_2.e(out, "out");
        // Written in the order createFromParcel reads them: id, catId, postThumb, backImage,
        // backColor, ratio, paid. Nothing in the parcel names them, so swapping two String writes
        // would silently swap those fields on the other side.
        out.writeInt(id);
        out.writeInt(catId);
        // writeString accepts null and readString returns it as null, so absent Strings survive
        // the round trip.
        out.writeString(postThumb);
        out.writeString(backImage);
        out.writeString(backColor);
        out.writeString(ratio);
        out.writeInt(paid);
    }

    public static final Parcelable.Creator<Poster> CREATOR =
            new Parcelable.Creator<Poster>() {

                @Override
                public Poster createFromParcel(Parcel parcel) {
                    o6_2.e(parcel, "parcel");
                    // The seven reads bind by position to the constructor parameters, in the same
                    // order writeToParcel wrote them.
                    return new Poster(
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt()
                    );
                }

                @Override
                public Poster[] newArray(int size) {
                    // Returns an array of nulls of the given length, as the Parcelable.Creator
                    // contract expects.
                    return new Poster[size];
                }
            };

    // ── equals ────────────────────────────────────────────────────
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Poster)) return false;
        Poster other = (Poster) obj;
        // ints compare with != and Strings go through o6_2.a; paid decides the result once the
        // rest match.
        if (id != other.id) return false;
        if (catId != other.catId) return false;
        if (!o6_2.a(postThumb, other.postThumb)) return false;
        if (!o6_2.a(backImage, other.backImage)) return false;
        if (!o6_2.a(backColor, other.backColor)) return false;
        if (!o6_2.a(ratio, other.ratio)) return false;
        return paid == other.paid;
    }

    // ── hashCode ──────────────────────────────────────────────────
    @Override
    public int hashCode() {
        // Example: id = 1, catId = 2, four null Strings and paid = 0 give 33, then 1023, 31713,
        // 983103 and 30476193 as each null String adds 0, and 944761983 after paid.
        int result = id;
        result = result * 31 + catId;
        result = result * 31 + (postThumb == null ? 0 : postThumb.hashCode());
        result = result * 31 + (backImage == null ? 0 : backImage.hashCode());
        result = result * 31 + (backColor == null ? 0 : backColor.hashCode());
        result = result * 31 + (ratio == null ? 0 : ratio.hashCode());
        result = result * 31 + paid;
        return result;
    }

    // ── toString ──────────────────────────────────────────────────
    @Override
    public String toString() {
        // Prints the field names, not the JSON keys, with null for absent Strings.
        return "Poster(" +
                "id=" + id +
                ", catId=" + catId +
                ", postThumb=" + postThumb +
                ", backImage=" + backImage +
                ", backColor=" + backColor +
                ", ratio=" + ratio +
                ", paid=" + paid +
                ')';
    }
}
