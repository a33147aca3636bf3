/*
 * Carries one background image record parsed from JSON by the SerializedName keys and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. A marker byte goes before each nullable Integer, so null survives
 * the round trip.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import f7.o6_2;

public final class BackgroundItem implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("small")
    private String small;
    @SerializedName("medium")
    private String medium;
    @SerializedName("large")
    private String large;
    @SerializedName("cat_id")
    private Integer catId;
    @SerializedName("app_id")
    private String appId;

    public BackgroundItem() {
    }

    /**
     * Reads in the exact order that writeToParcel writes: id, the four image strings, catId, then
     * appId. A marker byte of 0 means null with no int after it; any other value means an int
     * follows.
     */
    public BackgroundItem(Parcel in) {
        id = in.readByte() == 0 ? null : in.readInt();
        image = in.readString();
        small = in.readString();
        medium = in.readString();
        large = in.readString();
        catId = in.readByte() == 0 ? null : in.readInt();
        appId = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<BackgroundItem> CREATOR = new Creator<BackgroundItem>() {
        @Override
        public BackgroundItem createFromParcel(Parcel in) {
            o6_2.e(in, "in");
            return new BackgroundItem(in);
        }

        @Override
        public BackgroundItem[] newArray(int size) {
            return new BackgroundItem[size];
        }
    };

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final String getSmall() {
        return this.small;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        o6_2.e(dest, "dest");
        // Example: when id is null, only byte 0 is written; when id is 5, byte 1 is written and
        // then int 5.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            Integer id = this.id;
            o6_2.c(id);
            dest.writeInt(id);
        }
        dest.writeString(this.image);
        dest.writeString(this.small);
        dest.writeString(this.medium);
        dest.writeString(this.large);
        // catId uses the same marker scheme as id, so the constructor can restore a null catId.
        if (this.catId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            Integer catId = this.catId;
            o6_2.c(catId);
            dest.writeInt(catId);
        }
        dest.writeString(this.appId);
    }
}
