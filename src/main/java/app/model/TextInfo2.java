/*
 * Describes one styled text layer of a poster: content, font, colour, alpha, position, size,
 * alignment, caps, order, rotation and spacing. Gson fills it from JSON by the SerializedName
 * keys, and it travels between Android components as a Parcelable. The constructor takes every
 * field in declaration order, and CREATOR feeds it values read from a Parcel in exactly the order
 * writeToParcel writes them. equals and hashCode cover all eighteen fields. Most layout values are
 * kept as strings; only the two ids, align, caps and size are numeric.
 */
package app.model;

import app.hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import f7.o6_2;

public final class TextInfo2 implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("poster_id")
    private int posterId;
    @SerializedName("text")
    private String text;
    @SerializedName("font_family")
    private String fontFamily;
    @SerializedName("txt_color")
    private String txtColor;
    @SerializedName("txt_alpha")
    private String txtAlpha;
    @SerializedName("txt_x_pos")
    private String txtXPos;
    @SerializedName("txt_y_pos")
    private String txtYPos;
    @SerializedName("txt_width")
    private String txtWidth;
    @SerializedName("txt_height")
    private String txtHeight;
    @SerializedName("txt_align")
    private int txtAlign;
    @SerializedName("txt_caps")
    private int txtCaps;
    @SerializedName("txt_order")
    private String txtOrder;
    @SerializedName("txt_rotation")
    private String txtRotation;
    /**
     * Comes from the JSON key "text_size" rather than a "txt_" key, and is kept as a float, unlike
     * the string layout fields.
     */
    @SerializedName("text_size")
    private float txtSize;
    @SerializedName("letter_spacing")
    private String txtLetterSpacing;
    @SerializedName("line_spacing")
    private String txtLineSpacing;
    /**
     * Filled from the JSON key "line_step".
     */
    @SerializedName("line_step")
    private String txtLineMultiplier;


    /**
     * Each String argument is passed to o6_2.e with its parameter name before any field is
     * assigned; the int and float arguments are stored as given. The argument order matches the
     * Parcel write order, which CREATOR relies on.
     */
    public TextInfo2(int id, int posterId, String text, String fontFamily, String txtColor, String txtAlpha,
                     String txtXPos, String txtYPos, String txtWidth, String txtHeight, int txtAlign,
                     int txtCaps, String txtOrder, String txtRotation, float txtSize, String txtLetterSpacing,
                     String txtLineSpacing, String txtLineMultiplier) {
        o6_2.e(text, "text");
        o6_2.e(fontFamily, "fontFamily");
        o6_2.e(txtColor, "txtColor");
        o6_2.e(txtAlpha, "txtAlpha");
        o6_2.e(txtXPos, "txtXPos");
        o6_2.e(txtYPos, "txtYPos");
        o6_2.e(txtWidth, "txtWidth");
        o6_2.e(txtHeight, "txtHeight");
        o6_2.e(txtOrder, "txtOrder");
        o6_2.e(txtRotation, "txtRotation");
        o6_2.e(txtLetterSpacing, "txtLetterSpacing");
        o6_2.e(txtLineSpacing, "txtLineSpacing");
        o6_2.e(txtLineMultiplier, "txtLineMultiplier");
        this.id = id;
        this.posterId = posterId;
        this.text = text;
        this.fontFamily = fontFamily;
        this.txtColor = txtColor;
        this.txtAlpha = txtAlpha;
        this.txtXPos = txtXPos;
        this.txtYPos = txtYPos;
        this.txtWidth = txtWidth;
        this.txtHeight = txtHeight;
        this.txtAlign = txtAlign;
        this.txtCaps = txtCaps;
        this.txtOrder = txtOrder;
        this.txtRotation = txtRotation;
        this.txtSize = txtSize;
        this.txtLetterSpacing = txtLetterSpacing;
        this.txtLineSpacing = txtLineSpacing;
        this.txtLineMultiplier = txtLineMultiplier;
    }

    /**
     * Rebuilds a TextInfo2 from a Parcel and allocates arrays for Android's Parcelable machinery.
     */
    public static final Creator<TextInfo2> CREATOR = new Creator<TextInfo2>() {
        @Override
        public TextInfo2 createFromParcel(Parcel in) {
            o6_2.e(in, "parcel");
            // Java evaluates arguments left to right, so each read here lines up with one write in
            // writeToParcel: two ints, eight strings, two ints, two strings, a float, then three
            // strings. Changing either side alone shifts every later value.
            return new TextInfo2(in.readInt(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt(), in.readInt(),
                    in.readString(), in.readString(), in.readFloat(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public TextInfo2[] newArray(int size) {
            return new TextInfo2[size];
        }
    };

    public final String getFontFamily() {
        return fontFamily;
    }

    public final String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TextInfo2)) {
            return false;
        }
        TextInfo2 other = (TextInfo2) obj;
        if (this.id != other.id) {
            return false;
        } else if (this.posterId != other.posterId) {
            return false;
        } else if (!o6_2.a(this.text, other.text)) {
            return false;
        } else if (!o6_2.a(this.fontFamily, other.fontFamily)) {
            return false;
        } else if (!o6_2.a(this.txtColor, other.txtColor)) {
            return false;
        } else if (!o6_2.a(this.txtAlpha, other.txtAlpha)) {
            return false;
        } else if (!o6_2.a(this.txtXPos, other.txtXPos)) {
            return false;
        } else if (!o6_2.a(this.txtYPos, other.txtYPos)) {
            return false;
        } else if (!o6_2.a(this.txtWidth, other.txtWidth)) {
            return false;
        } else if (!o6_2.a(this.txtHeight, other.txtHeight)) {
            return false;
        } else if (this.txtAlign != other.txtAlign) {
            return false;
        } else if (this.txtCaps != other.txtCaps) {
            return false;
        } else if (!o6_2.a(this.txtOrder, other.txtOrder)) {
            return false;
        } else if (!o6_2.a(this.txtRotation, other.txtRotation)) {
            return false;
        } else if (!o6_2.a(this.txtSize, other.txtSize)) {
            return false;
        } else if (!o6_2.a(this.txtLetterSpacing, other.txtLetterSpacing)) {
            return false;
        } else if (!o6_2.a(this.txtLineSpacing, other.txtLineSpacing)) {
            return false;
        } else if (!o6_2.a(this.txtLineMultiplier, other.txtLineMultiplier)) {
            return false;
        }
        return true;
    }

    public final int getTxtAlign() {
        return this.txtAlign;
    }

    public final String getTxtAlpha() {
        return this.txtAlpha;
    }

    public final int getTxtCaps() {
        return this.txtCaps;
    }

    @Override
    public int hashCode() {
        // The seed is id times 31 plus posterId, all times 31; id 1 and posterId 4 give (31 + 4) *
        // 31 = 1085. The strings text through txtHeight are then folded in with HashCodes.combine
        // and factor 31. Next, txtAlign is added and the sum multiplied by 31, then txtCaps is
        // added and the sum multiplied by 31. txtOrder and txtRotation are folded the same way,
        // txtSize goes through HashUtils.combineFloatHash, and the two spacing strings follow. The
        // hash of txtLineMultiplier is added last.
        return this.txtLineMultiplier.hashCode() + HashCodes.combine(this.txtLineSpacing, HashCodes.combine(this.txtLetterSpacing, HashUtils.combineFloatHash(this.txtSize, HashCodes.combine(this.txtRotation, HashCodes.combine(this.txtOrder, (((HashCodes.combine(this.txtHeight, HashCodes.combine(this.txtWidth, HashCodes.combine(this.txtYPos, HashCodes.combine(this.txtXPos, HashCodes.combine(this.txtAlpha, HashCodes.combine(this.txtColor, HashCodes.combine(this.fontFamily, HashCodes.combine(this.text, (((this.id * 31) + this.posterId) * 31), 31), 31), 31), 31), 31), 31), 31), 31) + this.txtAlign) * 31) + this.txtCaps) * 31, 31), 31), 31), 31), 31);
    }

    public final String getTxtColor() {
        return this.txtColor;
    }

    public final String getTxtHeight() {
        return this.txtHeight;
    }

    public final String getTxtOrder() {
        return this.txtOrder;
    }

    public final String getTxtRotation() {
        return this.txtRotation;
    }

    public final float getTxtSize() {
        return this.txtSize;
    }

    /**
     * The label reads "Text_info(" and lists all eighteen fields in declaration order.
     */
    public String toString() {
        StringBuilder a10 = new StringBuilder("Text_info(id=");
        a10.append(this.id);
        a10.append(", posterId=");
        a10.append(this.posterId);
        a10.append(", text=");
        a10.append(this.text);
        a10.append(", fontFamily=");
        a10.append(this.fontFamily);
        a10.append(", txtColor=");
        a10.append(this.txtColor);
        a10.append(", txtAlpha=");
        a10.append(this.txtAlpha);
        a10.append(", txtXPos=");
        a10.append(this.txtXPos);
        a10.append(", txtYPos=");
        a10.append(this.txtYPos);
        a10.append(", txtWidth=");
        a10.append(this.txtWidth);
        a10.append(", txtHeight=");
        a10.append(this.txtHeight);
        a10.append(", txtAlign=");
        a10.append(this.txtAlign);
        a10.append(", txtCaps=");
        a10.append(this.txtCaps);
        a10.append(", txtOrder=");
        a10.append(this.txtOrder);
        a10.append(", txtRotation=");
        a10.append(this.txtRotation);
        a10.append(", txtSize=");
        a10.append(this.txtSize);
        a10.append(", txtLetterSpacing=");
        a10.append(this.txtLetterSpacing);
        a10.append(", txtLineSpacing=");
        a10.append(this.txtLineSpacing);
        a10.append(", txtLineMultiplier=");
        a10.append(this.txtLineMultiplier);
        a10.append(')');
        return a10.toString();
    }

    public final String getTxtWidth() {
        return this.txtWidth;
    }

    public final String getTxtXPos() {
        return this.txtXPos;
    }

    public final String getTxtYPos() {
        return this.txtYPos;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        o6_2.e(out, "out");
        out.writeInt(id);
        out.writeInt(posterId);
        out.writeString(text);
        out.writeString(fontFamily);
        out.writeString(txtColor);
        out.writeString(txtAlpha);
        out.writeString(txtXPos);
        out.writeString(txtYPos);
        out.writeString(txtWidth);
        out.writeString(txtHeight);
        out.writeInt(txtAlign);
        out.writeInt(txtCaps);
        out.writeString(txtOrder);
        out.writeString(txtRotation);
        out.writeFloat(txtSize);
        out.writeString(txtLetterSpacing);
        out.writeString(txtLineSpacing);
        out.writeString(txtLineMultiplier);
    }
}
