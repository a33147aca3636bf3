/*
 * Wraps a Gson-parsed response holding a list of posters under "data" and an integer "status".
 * Only the list has a getter, and equals, hashCode and toString cover both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class PosterInfo {

    @SerializedName("data")
    private ArrayList<PosterCo> data;

    @SerializedName("status")
    private int status;

    public final ArrayList<PosterCo> getData() {
        return this.data;
    }

    /**
     * Compares the poster lists element by element through PosterCo's equals, then the status.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterInfo)) {
            return false;
        }
        PosterInfo posterInfo = (PosterInfo) obj;
        if (!KotlinIntrinsics.areEqual(this.data, posterInfo.data)) {
            return false;
        }
        if (this.status != posterInfo.status) {
            return false;
        }
        return true;
    }

    /**
     * Computes data hash * 31 + status; a list hashing to 5 with status 1 gives 156.
     */
    public int hashCode() {
        return (this.data.hashCode() * 31) + this.status;
    }

    /**
     * Uses braces, unlike the parenthesised format of the other models here.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PosterInfo{data=");
        builder.append(this.data);
        builder.append(", status=");
        builder.append(this.status);
        builder.append('}');
        return builder.toString();
    }
}
