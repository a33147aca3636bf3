/*
 * Wraps a Gson-parsed list of sticker categories under "data" with an integer "status". The list
 * is the only field with a getter, and equals, hashCode and toString cover both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class StickerListA {

    @SerializedName("data")
    private ArrayList<StickerListB> data;

    @SerializedName("status")
    private int status;

    public final ArrayList<StickerListB> getData() {
        return this.data;
    }

    /**
     * Compares the category lists element by element through StickerListB's equals, then the
     * status.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerListA)) {
            return false;
        }
        StickerListA stickerListA = (StickerListA) obj;
        if (!KotlinIntrinsics.areEqual(this.data, stickerListA.data)) {
            return false;
        }
        if (this.status != stickerListA.status) {
            return false;
        }
        return true;
    }

    /**
     * Computes data hash * 31 + status; an empty list hashes to 1, so with status 1 the result is
     * 32.
     */
    public int hashCode() {
        return (this.data.hashCode() * 31) + this.status;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("StickerListA(data=");
        builder.append(this.data);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(')');
        return builder.toString();
    }
}
