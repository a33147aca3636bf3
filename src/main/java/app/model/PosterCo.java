/*
 * Holds one poster design read from JSON through Gson key names, and carries it between Android
 * components as a Parcelable. The constructor and Gson fill the same eight fields, and equals,
 * hashCode and toString cover all of them in one fixed order. writeToParcel and the nested creator
 * must agree on a single sequence: two ints, four strings, a counted block of stickers, then a
 * counted block of text entries. Each element is parcelled by its own type's code. Changing the
 * order on one side without the other misreads every later value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PosterCo implements Parcelable {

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

    /**
     * Unlike the four strings, these two lists are not passed through the constructor's null
     * check.
     */
    @SerializedName("sticker_info")
    private ArrayList<StickerInfo> stickerInfo;

    @SerializedName("text_info")
    private ArrayList<TextInfo2> textInfo;

    public PosterCo(int id, int catId, String postThumb, String backImage, String backColor, String ratio, ArrayList<StickerInfo> stickerInfo, ArrayList<TextInfo2> textInfo) {
        // Only the four string parameters go through this check; id and catId are primitives and
        // the two lists are stored unchecked.
        KotlinIntrinsics.checkNotNullParameter(postThumb, "postThumb");
        KotlinIntrinsics.checkNotNullParameter(backImage, "backImage");
        KotlinIntrinsics.checkNotNullParameter(backColor, "backColor");
        KotlinIntrinsics.checkNotNullParameter(ratio, "ratio");
        this.id = id;
        this.catId = catId;
        this.postThumb = postThumb;
        this.backImage = backImage;
        this.backColor = backColor;
        this.ratio = ratio;
        this.stickerInfo = stickerInfo;
        this.textInfo = textInfo;
    }

    public final String getBackColor() {
        return this.backColor;
    }

    public final String getBackImage() {
        return this.backImage;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcelled form.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Two posters are equal only when all eight fields match, ints first, then strings, then
     * lists. The lists compare element by element through their elements' equals, so StickerInfo's
     * field-wise equals decides the sticker part.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterCo)) {
            return false;
        }
        PosterCo posterCo = (PosterCo) obj;
        if (this.id != posterCo.id) {
            return false;
        }
        if (this.catId != posterCo.catId) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.postThumb, posterCo.postThumb)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.backImage, posterCo.backImage)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.backColor, posterCo.backColor)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.ratio, posterCo.ratio)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.stickerInfo, posterCo.stickerInfo)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.textInfo, posterCo.textInfo)) {
            return false;
        }
        return true;
    }

    public final int getId() {
        return this.id;
    }

    public final int getCatId() {
        return this.catId;
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final ArrayList<StickerInfo> getStickerInfo() {
        return this.stickerInfo;
    }

    /**
     * Folds the fields in the order equals compares them. It starts from the seed ((id * 31) +
     * catId) * 31 and passes it with each string through HashCodes.combine, then adds the sticker
     * list's hash, multiplies by 31 and adds the text list's hash. For id 1 and catId 2 the seed
     * is (31 + 2) * 31 = 1023. It reads only fields that equals also compares.
     */
    public int hashCode() {
        return this.textInfo.hashCode() + ((this.stickerInfo.hashCode() + app.hashing.HashCodes.combine(this.ratio, app.hashing.HashCodes.combine(this.backColor, app.hashing.HashCodes.combine(this.backImage, app.hashing.HashCodes.combine(this.postThumb, ((this.id * 31) + this.catId) * 31, 31), 31), 31), 31)) * 31);
    }

    public final ArrayList<TextInfo2> getTextInfo() {
        return this.textInfo;
    }

    /**
     * Prints every field in declaration order; the lists print through their elements' toString,
     * so stickers appear in StickerInfo's own format.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PosterCo(id=");
        builder.append(this.id);
        builder.append(", catId=");
        builder.append(this.catId);
        builder.append(", postThumb=");
        builder.append(this.postThumb);
        builder.append(", backImage=");
        builder.append(this.backImage);
        builder.append(", backColor=");
        builder.append(this.backColor);
        builder.append(", ratio=");
        builder.append(this.ratio);
        builder.append(", stickerInfo=");
        builder.append(this.stickerInfo);
        builder.append(", textInfo=");
        builder.append(this.textInfo);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Writes the layout that createFromParcel reads back: id, catId, the four strings, the sticker
     * count and each sticker, then the text count and each text entry. With two stickers and no
     * text entries, the tail is the int 2, both stickers' fields, then the int 0.
     */
    public void writeToParcel(Parcel out, int flags) {
        KotlinIntrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.catId);
        out.writeString(this.postThumb);
        out.writeString(this.backImage);
        out.writeString(this.backColor);
        out.writeString(this.ratio);
        ArrayList<StickerInfo> stickers = this.stickerInfo;
        // The count goes first so the reader knows how many sticker records to consume before the
        // text block begins.
        out.writeInt(stickers.size());
        Iterator<StickerInfo> stickerIterator = stickers.iterator();
        while (stickerIterator.hasNext()) {
            StickerInfo sticker = stickerIterator.next();
            sticker.writeToParcel(out, flags);
        }
        ArrayList<TextInfo2> texts = this.textInfo;
        out.writeInt(texts.size());
        Iterator<TextInfo2> textIterator = texts.iterator();
        while (textIterator.hasNext()) {
            TextInfo2 text = textIterator.next();
            text.writeToParcel(out, flags);
        }
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel,
     * here and inside parcels of types that contain posters.
     */
    public static final Parcelable.Creator<PosterCo> CREATOR = new PosterCoCreator();

    private static final class PosterCoCreator implements Parcelable.Creator<PosterCo> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. Each list is presized to its
         * count and filled by the element type's creator, which consumes its own fields from the
         * current parcel position.
         */
        @Override
        public PosterCo createFromParcel(Parcel parcel) {
            KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            int catId = parcel.readInt();
            String postThumb = parcel.readString();
            String backImage = parcel.readString();
            String backColor = parcel.readString();
            String ratio = parcel.readString();
            int stickerCount = parcel.readInt();
            ArrayList stickerInfo = new ArrayList(stickerCount);
            // Declared here but used only as the counter of the text loop below.
            int textIndex = 0;
            for (int stickerIndex = 0; stickerIndex != stickerCount; stickerIndex++) {
                stickerInfo.add(StickerInfo.CREATOR.createFromParcel(parcel));
            }
            int textCount = parcel.readInt();
            ArrayList textInfo = new ArrayList(textCount);
            while (textIndex != textCount) {
                textInfo.add(TextInfo2.CREATOR.createFromParcel(parcel));
                textIndex++;
            }
            return new PosterCo(id, catId, postThumb, backImage, backColor, ratio, stickerInfo, textInfo);
        }

        /**
         * Lets the platform allocate a typed array of the requested size, with every slot null.
         */
        @Override
        public PosterCo[] newArray(int size) {
            return new PosterCo[size];
        }
    }
}
