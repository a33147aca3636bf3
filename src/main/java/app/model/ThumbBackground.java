/*
 * Models one background category from JSON: an id, name, cover image, app id and the
 * BackgroundItem entries under "background_list". equals checks all five fields and hashCode folds
 * the same five, keeping the two consistent. toString prints all five, including the list.
 */
package app.model;

import app.hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

import f7.o6_2;

import java.util.ArrayList;

public final class ThumbBackground {
    @SerializedName("id")
    private int id;
    @SerializedName("cat_name")
    private String catName;
    @SerializedName("image")
    private String image;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("background_list")
    private ArrayList<BackgroundItem> backgroundList;

    public final ArrayList<BackgroundItem> getBackgroundList() {
        return this.backgroundList;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getCatName() {
        return this.catName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ThumbBackground)) {
            return false;
        }
        ThumbBackground other = (ThumbBackground) obj;
        // Checks the primitive id first, then the three strings, and the list last, returning
        // false at the first mismatch.
        if (this.id != other.id) {
            return false;
        } else if (!o6_2.a(this.catName, other.catName)) {
            return false;
        } else if (!o6_2.a(this.image, other.image)) {
            return false;
        } else if (!o6_2.a(this.appId, other.appId)) {
            return false;
        } else if (!o6_2.a(this.backgroundList, other.backgroundList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id times 31 (id 3 gives 93), then folds catName, image and appId in turn
        // through HashCodes.combine with factor 31, and finally adds the list hash. Unlike
        // Category, there is no null branch for the list, so hashing needs backgroundList to be
        // set.
        return this.backgroundList.hashCode() + HashCodes.combine(this.appId, HashCodes.combine(this.image, HashCodes.combine(this.catName, this.id * 31, 31), 31), 31);
    }

    public String toString() {
        StringBuilder a10 = new StringBuilder("ThumbBG(id=");
        a10.append(this.id);
        a10.append(", catName=");
        a10.append(this.catName);
        a10.append(", image=");
        a10.append(this.image);
        a10.append(", appId=");
        a10.append(this.appId);
        a10.append(", backgroundList=");
        a10.append(this.backgroundList);
        a10.append(')');
        return a10.toString();
    }
}
