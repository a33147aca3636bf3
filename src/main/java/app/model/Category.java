/*
 * Models one category from JSON: a numeric id, name, image, month and flag strings, and its list
 * of Poster entries. equals compares all six fields and hashCode folds the same six, so the two
 * stay consistent. toString prints only the scalar fields and leaves out the poster list.
 */
package app.model;

import app.hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

import f7.o6_2;

import java.util.ArrayList;

public final class Category {
    @SerializedName("id")
    private int id;
    @SerializedName("cat_name")
    private String catName;
    @SerializedName("image")
    private String image;
    @SerializedName("month_id")
    private String monthId;
    @SerializedName("flag")
    private String flag;
    @SerializedName("poster")
    private ArrayList<Poster> poster;

    public final String getCatName() {
        return this.catName;
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<Poster> getPoster() {
        return this.poster;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Category)) {
            return false;
        }
        Category other = (Category) obj;
        // The primitive id is compared first, then each reference field in declaration order,
        // returning false at the first mismatch.
        if (this.id != other.id) {
            return false;
        } else if (!o6_2.a(this.catName, other.catName)) {
            return false;
        } else if (!o6_2.a(this.image, other.image)) {
            return false;
        } else if (!o6_2.a(this.monthId, other.monthId)) {
            return false;
        } else if (!o6_2.a(this.flag, other.flag)) {
            return false;
        } else if (!o6_2.a(this.poster, other.poster)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id times 31 (id 2 gives 62). It then folds in catName, image, monthId and
        // flag in turn through HashCodes.combine with factor 31. Last, it adds the poster list's
        // hash, taken as 0 when the list is null.
        return (this.poster == null ? 0 : this.poster.hashCode()) + HashCodes.combine(this.flag, HashCodes.combine(this.monthId, HashCodes.combine(this.image, HashCodes.combine(this.catName, this.id * 31, 31), 31), 31), 31);
    }

    /**
     * The label reads "Categories{" and the poster list is not printed.
     */
    public String toString() {
        StringBuilder a10 = new StringBuilder("Categories{id=");
        a10.append(this.id);
        a10.append(", catName='");
        a10.append(this.catName);
        a10.append("', image='");
        a10.append(this.image);
        a10.append("', monthId='");
        a10.append(this.monthId);
        a10.append("', flag='");
        a10.append(this.flag);
        a10.append("'}");
        return a10.toString();
    }
}
