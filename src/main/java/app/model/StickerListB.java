/*
 * Holds one sticker category as filled by Gson from JSON: id, name, image, app id and the
 * category's stickers. Construction leaves every field null except possibly the sticker list, so
 * real values come from Gson or from setCatName. equals and hashCode handle null in every field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class StickerListB {

    @SerializedName("id")
    private Integer id;

    @SerializedName("cat_name")
    private String catName;

    @SerializedName("image")
    private String image;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("sticker_list")
    private ArrayList<StickerListC> stickerList;

    // Every field starts empty; bit 16 of the mask selects an empty sticker list.
    public StickerListB(Integer id, String catName, String image, String appId, ArrayList<StickerListC> stickerList, int mask) {
        // Only mask affects the result, because the five value parameters are not stored. With
        // mask 31, 31 & 16 = 16 and the list starts empty; with mask 15, 15 & 16 = 0 and the list
        // stays null.
        ArrayList<StickerListC> initialList = (mask & 16) != 0 ? new ArrayList<>() : null;
        this.id = null;
        this.catName = null;
        this.image = null;
        this.appId = null;
        this.stickerList = initialList;
    }

    /**
     * Passes mask 31, which includes the value 16, so a default instance starts with an empty,
     * non-null sticker list.
     */
    public StickerListB() {
        this(null, null, null, null, null, 31);
    }

    public final String getCatName() {
        return this.catName;
    }

    public final ArrayList<StickerListC> getStickerList() {
        return this.stickerList;
    }

    /**
     * The only setter; the other fields have none.
     */
    public final void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerListB)) {
            return false;
        }
        StickerListB stickerListB = (StickerListB) obj;
        if (!KotlinIntrinsics.areEqual(this.id, stickerListB.id)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.catName, stickerListB.catName)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.image, stickerListB.image)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.appId, stickerListB.appId)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stickerList, stickerListB.stickerList)) {
            return false;
        }
        return true;
    }

    /**
     * Each field adds 0 when null. A default instance has four null fields and an empty list whose
     * hash is 1, so it hashes to 1.
     */
    public int hashCode() {
        Integer currentId = this.id;
        int listHash = 0;
        int idHash = (currentId == null ? 0 : currentId.hashCode()) * 31;
        String currentCatName = this.catName;
        int catNameHash = (idHash + (currentCatName == null ? 0 : currentCatName.hashCode())) * 31;
        String currentImage = this.image;
        int imageHash = (catNameHash + (currentImage == null ? 0 : currentImage.hashCode())) * 31;
        String currentAppId = this.appId;
        int appIdHash = (imageHash + (currentAppId == null ? 0 : currentAppId.hashCode())) * 31;
        ArrayList<StickerListC> currentList = this.stickerList;
        if (currentList != null) {
            listHash = currentList.hashCode();
        }
        return appIdHash + listHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("StickerListB(id=");
        builder.append(this.id);
        builder.append(", catName=");
        builder.append(this.catName);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", appId=");
        builder.append(this.appId);
        builder.append(", stickerList=");
        builder.append(this.stickerList);
        builder.append(')');
        return builder.toString();
    }
}
