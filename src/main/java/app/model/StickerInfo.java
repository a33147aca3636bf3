/*
 * Describes one sticker placed on a poster, parsed from JSON by Gson and passed between components
 * as a Parcelable. Image, position, size, rotation, order and the extra field are all kept as
 * strings, so callers convert them where needed. writeToParcel and the nested creator share a
 * fixed order of two ints followed by eight strings. PosterCo writes and reads each sticker in its
 * own parcel through these two methods.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import intrinsics.KotlinIntrinsics;

public final class StickerInfo implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("poster_id")
    private int posterId;

    @SerializedName("st_image")
    private String stImage;

    /**
     * Position and size arrive as JSON strings and are stored unparsed.
     */
    @SerializedName("st_x_pos")
    private String stXPos;

    @SerializedName("st_y_pos")
    private String stYPos;

    @SerializedName("st_width")
    private String stWidth;

    @SerializedName("st_height")
    private String stHeight;

    @SerializedName("st_rotation")
    private String stRotation;

    @SerializedName("st_field2")
    private String stField2;

    @SerializedName("st_order")
    private String stOrder;

    /**
     * All eight string parameters are checked; only the two ints go unchecked.
     */
    public StickerInfo(int id, int posterId, String stImage, String stXPos, String stYPos, String stWidth, String stHeight, String stRotation, String stField2, String stOrder) {
        KotlinIntrinsics.checkNotNullParameter(stImage, "stImage");
        KotlinIntrinsics.checkNotNullParameter(stXPos, "stXPos");
        KotlinIntrinsics.checkNotNullParameter(stYPos, "stYPos");
        KotlinIntrinsics.checkNotNullParameter(stWidth, "stWidth");
        KotlinIntrinsics.checkNotNullParameter(stHeight, "stHeight");
        KotlinIntrinsics.checkNotNullParameter(stRotation, "stRotation");
        KotlinIntrinsics.checkNotNullParameter(stField2, "stField2");
        KotlinIntrinsics.checkNotNullParameter(stOrder, "stOrder");
        this.id = id;
        this.posterId = posterId;
        this.stImage = stImage;
        this.stXPos = stXPos;
        this.stYPos = stYPos;
        this.stWidth = stWidth;
        this.stHeight = stHeight;
        this.stRotation = stRotation;
        this.stField2 = stField2;
        this.stOrder = stOrder;
    }

    public final String getStField2() {
        return this.stField2;
    }

    public final String getStHeight() {
        return this.stHeight;
    }

    /**
     * 0 declares no file descriptors among the parcelled contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only when all ten fields match: the two ints first, then the strings in declaration
     * order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerInfo)) {
            return false;
        }
        StickerInfo stickerInfo = (StickerInfo) obj;
        if (this.id != stickerInfo.id) {
            return false;
        }
        if (this.posterId != stickerInfo.posterId) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stImage, stickerInfo.stImage)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stXPos, stickerInfo.stXPos)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stYPos, stickerInfo.stYPos)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stWidth, stickerInfo.stWidth)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stHeight, stickerInfo.stHeight)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stRotation, stickerInfo.stRotation)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stField2, stickerInfo.stField2)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stOrder, stickerInfo.stOrder)) {
            return false;
        }
        return true;
    }

    public final String getStImage() {
        return this.stImage;
    }

    public final String getStOrder() {
        return this.stOrder;
    }

    public final String getStRotation() {
        return this.stRotation;
    }

    /**
     * Seeds with ((id * 31) + posterId) * 31, folds in stImage through stField2 one at a time with
     * HashCodes.combine, then adds stOrder's hash. For id 3 and posterId 4 the seed is (93 + 4) *
     * 31 = 3007.
     */
    public int hashCode() {
        return this.stOrder.hashCode() + app.hashing.HashCodes.combine(this.stField2, app.hashing.HashCodes.combine(this.stRotation, app.hashing.HashCodes.combine(this.stHeight, app.hashing.HashCodes.combine(this.stWidth, app.hashing.HashCodes.combine(this.stYPos, app.hashing.HashCodes.combine(this.stXPos, app.hashing.HashCodes.combine(this.stImage, ((this.id * 31) + this.posterId) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String getStWidth() {
        return this.stWidth;
    }

    public final String getStXPos() {
        return this.stXPos;
    }

    public final String getStYPos() {
        return this.stYPos;
    }

    public String toString() {
        // The prefix reads "Sticker_info(" rather than the class name, so log searches must use
        // that text.
        StringBuilder builder = new StringBuilder("Sticker_info(id=");
        builder.append(this.id);
        builder.append(", posterId=");
        builder.append(this.posterId);
        builder.append(", stImage=");
        builder.append(this.stImage);
        builder.append(", stXPos=");
        builder.append(this.stXPos);
        builder.append(", stYPos=");
        builder.append(this.stYPos);
        builder.append(", stWidth=");
        builder.append(this.stWidth);
        builder.append(", stHeight=");
        builder.append(this.stHeight);
        builder.append(", stRotation=");
        builder.append(this.stRotation);
        builder.append(", stField2=");
        builder.append(this.stField2);
        builder.append(", stOrder=");
        builder.append(this.stOrder);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Writes id, then posterId, then the eight strings in declaration order; createFromParcel
     * reads them back in this same order.
     */
    public void writeToParcel(Parcel out, int flags) {
        KotlinIntrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.posterId);
        out.writeString(this.stImage);
        out.writeString(this.stXPos);
        out.writeString(this.stYPos);
        out.writeString(this.stWidth);
        out.writeString(this.stHeight);
        out.writeString(this.stRotation);
        out.writeString(this.stField2);
        out.writeString(this.stOrder);
    }

    /**
     * PosterCo's creator also uses this to read each sticker in its list.
     */
    public static final Parcelable.Creator<StickerInfo> CREATOR = new StickerInfoCreator();

    private static final class StickerInfoCreator implements Parcelable.Creator<StickerInfo> {
        /**
         * Java evaluates constructor arguments left to right, so these inline reads match the
         * write order. The first readInt is id, the second is posterId, and the strings follow
         * from stImage to stOrder. Reordering any argument breaks that pairing.
         */
        @Override
        public StickerInfo createFromParcel(Parcel parcel) {
            KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
            return new StickerInfo(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Allocates a typed array of the requested size, with every slot null.
         */
        @Override
        public StickerInfo[] newArray(int size) {
            return new StickerInfo[size];
        }
    }
}
