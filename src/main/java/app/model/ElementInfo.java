/*
 * Holds the state of one design layer in 37 public, mutable fields, and can be written to and
 * rebuilt from an Android Parcel. All four constructors end in the full 37-value one. The
 * no-argument constructor goes through the bit-mask constructor with every mask bit set, and the
 * 26-value one supplies zeros, null and false for the remaining eleven. writeToParcel and CREATOR
 * handle the same fields in the same order with no names in the parcel, so the two must change
 * together. equals, hashCode and toString each cover every field.
 */
package app.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import f7.o6_2;

/**
 * Code that assigns the public fields must keep rES_ID, tYPE, sTKR_PATH, cOLORTYPE, fIELD_TWO,
 * fIELD_THREE and fIELD_FOUR non-null, because hashCode calls hashCode on each of them with no
 * null test.
 */
public final class ElementInfo implements Parcelable {

    // ── Fields ──────────────────────────────────────────────────────
    public int     tEMPLATE_ID;
    /**
     * pOS_X, pOS_Y, rOTATION, y_ROTATION, the two shadow offsets and currentScale are the seven
     * float fields; hashCode folds each in through its Float.floatToIntBits bit pattern.
     */
    public float   pOS_X;
    public float   pOS_Y;
    /**
     * wIDTH and hEIGHT are never range-checked in this class; they become 0 when mask bits 0x8 and
     * 0x10 are set.
     */
    public int     wIDTH;
    public int     hEIGHT;
    public float   rOTATION;
    public float   y_ROTATION;
    /**
     * Defaults to the empty string, not null, in the mask constructor, like the other six Strings
     * that hashCode dereferences.
     */
    public String  rES_ID;
    public String  tYPE;
    /**
     * getId returns this value, so records left at the default all report id 0.
     */
    public int     oRDER;
    public int     sTC_COLOR;
    public int     sTC_OPACITY;
    /**
     * Defaults to 45 under mask bit 0x1000, the same as yRotateProg under 0x2000, while
     * zRotateProg defaults to 180 and scaleProg to 0; the 26-value constructor passes all four
     * through unchanged.
     */
    public int     xRotateProg;
    public int     yRotateProg;
    public int     zRotateProg;
    public int     scaleProg;
    /**
     * getStickerPath returns this value; like rES_ID, it defaults to the empty string.
     */
    public String  sTKR_PATH;
    public String  cOLORTYPE;
    public int     sTC_HUE;
    /**
     * fIELD_ONE is an int, while fIELD_TWO to fIELD_FOUR are Strings that default to the empty
     * string.
     */
    public int     fIELD_ONE;
    public String  fIELD_TWO;
    public String  fIELD_THREE;
    public String  fIELD_FOUR;
    /**
     * Nullable; it is written with writeParcelable and read back using ElementInfo's class loader,
     * and a null value hashes as 0. bITMAP below is handled the same way.
     */
    public Uri     rES_URI;
    public Bitmap  bITMAP;
    /**
     * This is the last value the 26-value constructor takes; every field after it is defaulted
     * there.
     */
    public int     lockUnlock;
    public int     cOMP_ID;
    public int     shadowColor;
    public int     shadowProgress;
    public float   leftRightShadow;
    public float   topBottomShadow;
    /**
     * The only String not passed to o6_2.e; its default is null rather than the empty string, and
     * hashCode counts null as 0.
     */
    public String  flag;
    public int     outersize;
    public int     outercolor;
    /**
     * Typed Object and parcelled with writeValue and readValue, so it must hold null or a type
     * Parcel knows how to marshal, or writeToParcel throws.
     */
    public Object  drawable;
    public float   currentScale;
    /**
     * Parcelled as the int 1 or 0, and read back as true for any nonzero int.
     */
    public boolean isChange;

    // ── Constructors ─────────────────────────────────────────────────

    /** Constructor with every value at its default */
    public ElementInfo() {
        // Masks -1 (all 32 bits) and 31 (bits 0 to 4 of the second mask) mark every parameter for
        // its default, so none of the values written here is used. The seven Strings become the
        // empty string and the other references null; xRotateProg and yRotateProg become 45,
        // zRotateProg 180, isChange false and every other number 0.
        this(0, 0f, 0f, 0, 0, 0f, 0f, null, null, 0, 0, 0, 0, 0, 0, 0, null, null, 0, 0, null, null, null, null,
                null, 0, 0, 0, 0, 0f, 0f, null, 0, 0, null, 0f, false, -1, 31);
    }

    /** The first 26 values (a template's image layer); the shadow, outline and scale ones keep their defaults. */
    public ElementInfo(
            int tEMPLATE_ID, float pOS_X, float pOS_Y, int wIDTH, int hEIGHT,
            float rOTATION, float y_ROTATION, String rES_ID, String tYPE,
            int oRDER, int sTC_COLOR, int sTC_OPACITY,
            int xRotateProg, int yRotateProg, int zRotateProg, int scaleProg,
            String sTKR_PATH, String cOLORTYPE, int sTC_HUE,
            int fIELD_ONE, String fIELD_TWO, String fIELD_THREE, String fIELD_FOUR,
            Uri rES_URI, Bitmap bITMAP, int lockUnlock) {
        // Passes lockUnlock through and supplies 0, 0f, null or false for the eleven later
        // parameters, the same values the mask constructor would pick with their bits set.
        this(tEMPLATE_ID, pOS_X, pOS_Y, wIDTH, hEIGHT, rOTATION, y_ROTATION, rES_ID, tYPE, oRDER, sTC_COLOR, sTC_OPACITY,
                xRotateProg, yRotateProg, zRotateProg, scaleProg, sTKR_PATH, cOLORTYPE, sTC_HUE, fIELD_ONE, fIELD_TWO,
                fIELD_THREE, fIELD_FOUR, rES_URI, bITMAP, lockUnlock, 0, 0, 0, 0f, 0f, null, 0, 0, null, 0f, false);
    }

    /** Full constructor */
    public ElementInfo(
            int tEMPLATE_ID, float pOS_X, float pOS_Y, int wIDTH, int hEIGHT,
            float rOTATION, float y_ROTATION, String rES_ID, String tYPE,
            int oRDER, int sTC_COLOR, int sTC_OPACITY,
            int xRotateProg, int yRotateProg, int zRotateProg, int scaleProg,
            String sTKR_PATH, String cOLORTYPE, int sTC_HUE,
            int fIELD_ONE, String fIELD_TWO, String fIELD_THREE, String fIELD_FOUR,
            Uri rES_URI, Bitmap bITMAP,
            int lockUnlock, int cOMP_ID,
            int shadowColor, int shadowProgress,
            float leftRightShadow, float topBottomShadow, String flag,
            int outersize, int outercolor, Object drawable,
            float currentScale, boolean isChange) {
        // The seven String parameters go through o6_2.e before any field is assigned; they are the
        // same seven that hashCode dereferences, while flag is left out of both.
        o6_2.e(rES_ID, "rES_ID");
        o6_2.e(tYPE, "tYPE");
        o6_2.e(sTKR_PATH, "sTKR_PATH");
        o6_2.e(cOLORTYPE, "cOLORTYPE");
        o6_2.e(fIELD_TWO, "fIELD_TWO");
        o6_2.e(fIELD_THREE, "fIELD_THREE");
        o6_2.e(fIELD_FOUR, "fIELD_FOUR");

        this.tEMPLATE_ID    = tEMPLATE_ID;
        this.pOS_X          = pOS_X;
        this.pOS_Y          = pOS_Y;
        this.wIDTH          = wIDTH;
        this.hEIGHT         = hEIGHT;
        this.rOTATION       = rOTATION;
        this.y_ROTATION     = y_ROTATION;
        this.rES_ID         = rES_ID;
        this.tYPE           = tYPE;
        this.oRDER          = oRDER;
        this.sTC_COLOR      = sTC_COLOR;
        this.sTC_OPACITY    = sTC_OPACITY;
        this.xRotateProg    = xRotateProg;
        this.yRotateProg    = yRotateProg;
        this.zRotateProg    = zRotateProg;
        this.scaleProg      = scaleProg;
        this.sTKR_PATH      = sTKR_PATH;
        this.cOLORTYPE      = cOLORTYPE;
        this.sTC_HUE        = sTC_HUE;
        this.fIELD_ONE      = fIELD_ONE;
        this.fIELD_TWO      = fIELD_TWO;
        this.fIELD_THREE    = fIELD_THREE;
        this.fIELD_FOUR     = fIELD_FOUR;
        this.rES_URI        = rES_URI;
        this.bITMAP         = bITMAP;
        this.lockUnlock     = lockUnlock;
        this.cOMP_ID        = cOMP_ID;
        this.shadowColor    = shadowColor;
        this.shadowProgress = shadowProgress;
        this.leftRightShadow= leftRightShadow;
        this.topBottomShadow= topBottomShadow;
        this.flag           = flag;
        this.outersize      = outersize;
        this.outercolor     = outercolor;
        this.drawable       = drawable;
        this.currentScale   = currentScale;
        this.isChange       = isChange;
    }

    /** Uses the default value for each parameter whose bit is set in the two masks */
    public ElementInfo(
            int tEMPLATE_ID, float pOS_X, float pOS_Y, int wIDTH, int hEIGHT,
            float rOTATION, float y_ROTATION, String rES_ID, String tYPE,
            int oRDER, int sTC_COLOR, int sTC_OPACITY,
            int xRotateProg, int yRotateProg, int zRotateProg, int scaleProg,
            String sTKR_PATH, String cOLORTYPE, int sTC_HUE,
            int fIELD_ONE, String fIELD_TWO, String fIELD_THREE, String fIELD_FOUR,
            Uri rES_URI, Bitmap bITMAP,
            int lockUnlock, int cOMP_ID,
            int shadowColor, int shadowProgress,
            float leftRightShadow, float topBottomShadow, String flag,
            int outersize, int outercolor, Object drawable,
            float currentScale, boolean isChange,
            int defaultMask1, int defaultMask2) {
        // Bit n of defaultMask1 stands for parameter n + 1 of the first 32, and bits 0 to 4 of
        // defaultMask2 stand for the last five; a set bit throws away the passed value. Example:
        // defaultMask1 = 0x5000 with defaultMask2 = 0 keeps every argument except xRotateProg,
        // which becomes 45, and zRotateProg, which becomes 180. 0x80000000 is the int sign bit, so
        // any negative defaultMask1 defaults flag.
        this(
            (defaultMask1 & 0x1) != 0        ? 0     : tEMPLATE_ID,
            (defaultMask1 & 0x2) != 0        ? 0f    : pOS_X,
            (defaultMask1 & 0x4) != 0        ? 0f    : pOS_Y,
            (defaultMask1 & 0x8) != 0        ? 0     : wIDTH,
            (defaultMask1 & 0x10) != 0       ? 0     : hEIGHT,
            (defaultMask1 & 0x20) != 0       ? 0f    : rOTATION,
            (defaultMask1 & 0x40) != 0       ? 0f    : y_ROTATION,
            (defaultMask1 & 0x80) != 0       ? ""    : rES_ID,
            (defaultMask1 & 0x100) != 0      ? ""    : tYPE,
            (defaultMask1 & 0x200) != 0      ? 0     : oRDER,
            (defaultMask1 & 0x400) != 0      ? 0     : sTC_COLOR,
            (defaultMask1 & 0x800) != 0      ? 0     : sTC_OPACITY,
            (defaultMask1 & 0x1000) != 0     ? 45    : xRotateProg,
            (defaultMask1 & 0x2000) != 0     ? 45    : yRotateProg,
            (defaultMask1 & 0x4000) != 0     ? 180   : zRotateProg,
            (defaultMask1 & 0x8000) != 0     ? 0     : scaleProg,
            (defaultMask1 & 0x10000) != 0    ? ""    : sTKR_PATH,
            (defaultMask1 & 0x20000) != 0    ? ""    : cOLORTYPE,
            (defaultMask1 & 0x40000) != 0    ? 0     : sTC_HUE,
            (defaultMask1 & 0x80000) != 0    ? 0     : fIELD_ONE,
            (defaultMask1 & 0x100000) != 0   ? ""    : fIELD_TWO,
            (defaultMask1 & 0x200000) != 0   ? ""    : fIELD_THREE,
            (defaultMask1 & 0x400000) != 0   ? ""    : fIELD_FOUR,
            (defaultMask1 & 0x800000) != 0   ? null  : rES_URI,
            (defaultMask1 & 0x1000000) != 0  ? null  : bITMAP,
            (defaultMask1 & 0x2000000) != 0  ? 0     : lockUnlock,
            (defaultMask1 & 0x4000000) != 0  ? 0     : cOMP_ID,
            (defaultMask1 & 0x8000000) != 0  ? 0     : shadowColor,
            (defaultMask1 & 0x10000000) != 0 ? 0     : shadowProgress,
            (defaultMask1 & 0x20000000) != 0 ? 0f    : leftRightShadow,
            (defaultMask1 & 0x40000000) != 0 ? 0f    : topBottomShadow,
            (defaultMask1 & 0x80000000) != 0 ? null  : flag,
            (defaultMask2 & 0x1) != 0        ? 0     : outersize,
            (defaultMask2 & 0x2) != 0        ? 0     : outercolor,
            (defaultMask2 & 0x4) != 0        ? null  : drawable,
            (defaultMask2 & 0x8) != 0        ? 0f    : currentScale,
            (defaultMask2 & 0x10) != 0       ? false : isChange
        );
    }

    // ── Parcelable ────────────────────────────────────────────────────
    public static final Parcelable.Creator<ElementInfo> CREATOR =
            new Parcelable.Creator<ElementInfo>() {
        // Reads the 37 values in exactly the order writeToParcel writes them and passes them by
        // position to the full constructor; a read that is added, dropped or moved shifts every
        // later field. The last int becomes isChange through a != 0 test.
        @Override public ElementInfo createFromParcel(Parcel p) {
            o6_2.e(p, "parcel");
            return new ElementInfo(
                p.readInt(), p.readFloat(), p.readFloat(), p.readInt(), p.readInt(),
                p.readFloat(), p.readFloat(), p.readString(), p.readString(),
                p.readInt(), p.readInt(), p.readInt(),
                p.readInt(), p.readInt(), p.readInt(), p.readInt(),
                p.readString(), p.readString(), p.readInt(),
                p.readInt(), p.readString(), p.readString(), p.readString(),
                (Uri) p.readParcelable(ElementInfo.class.getClassLoader()),
                (Bitmap) p.readParcelable(ElementInfo.class.getClassLoader()),
                p.readInt(), p.readInt(),
                p.readInt(), p.readInt(),
                p.readFloat(), p.readFloat(), p.readString(),
                p.readInt(), p.readInt(), p.readValue(ElementInfo.class.getClassLoader()),
                p.readFloat(), p.readInt() != 0
            );
        }
        // Returns an array of nulls of the given length, which the Parcelable.Creator contract
        // asks for.
        @Override public ElementInfo[] newArray(int size) { return new ElementInfo[size]; }
    };

    /**
     * 0 reports no special contents such as file descriptors.
     */
    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        o6_2.e(out, "out");
        // This order is the wire format: nothing in the parcel names the values, so each write
        // must line up with the read at the same position in createFromParcel.
        out.writeInt(tEMPLATE_ID);
        out.writeFloat(pOS_X);
        out.writeFloat(pOS_Y);
        out.writeInt(wIDTH);
        out.writeInt(hEIGHT);
        out.writeFloat(rOTATION);
        out.writeFloat(y_ROTATION);
        out.writeString(rES_ID);
        out.writeString(tYPE);
        out.writeInt(oRDER);
        out.writeInt(sTC_COLOR);
        out.writeInt(sTC_OPACITY);
        out.writeInt(xRotateProg);
        out.writeInt(yRotateProg);
        out.writeInt(zRotateProg);
        out.writeInt(scaleProg);
        out.writeString(sTKR_PATH);
        out.writeString(cOLORTYPE);
        out.writeInt(sTC_HUE);
        out.writeInt(fIELD_ONE);
        out.writeString(fIELD_TWO);
        out.writeString(fIELD_THREE);
        out.writeString(fIELD_FOUR);
        // The caller's flags are passed on to the Uri and Bitmap writes, and a null value is
        // written as null.
        out.writeParcelable(rES_URI, flags);
        out.writeParcelable(bITMAP,  flags);
        out.writeInt(lockUnlock);
        out.writeInt(cOMP_ID);
        out.writeInt(shadowColor);
        out.writeInt(shadowProgress);
        out.writeFloat(leftRightShadow);
        out.writeFloat(topBottomShadow);
        out.writeString(flag);
        out.writeInt(outersize);
        out.writeInt(outercolor);
        // writeValue records a type tag before the value, and readValue uses it to rebuild the
        // object on the other side.
        out.writeValue(drawable);
        out.writeFloat(currentScale);
        out.writeInt(isChange ? 1 : 0);
    }

    // ── equals ───────────────────────────────────────────────────────
    @Override
    public boolean equals(Object obj) {
        // Compares all 37 fields in declaration order and returns false at the first mismatch;
        // ints use !=, while floats and references go through o6_2.a.
        if (this == obj) return true;
        if (!(obj instanceof ElementInfo)) return false;
        ElementInfo o = (ElementInfo) obj;
        if (tEMPLATE_ID    != o.tEMPLATE_ID)    return false;
        if (!o6_2.a(pOS_X, o.pOS_X))               return false;
        if (!o6_2.a(pOS_Y, o.pOS_Y))               return false;
        if (wIDTH          != o.wIDTH)           return false;
        if (hEIGHT         != o.hEIGHT)          return false;
        if (!o6_2.a(rOTATION, o.rOTATION))         return false;
        if (!o6_2.a(y_ROTATION, o.y_ROTATION))     return false;
        if (!o6_2.a(rES_ID, o.rES_ID))             return false;
        if (!o6_2.a(tYPE, o.tYPE))                 return false;
        if (oRDER          != o.oRDER)           return false;
        if (sTC_COLOR      != o.sTC_COLOR)       return false;
        if (sTC_OPACITY    != o.sTC_OPACITY)     return false;
        if (xRotateProg    != o.xRotateProg)     return false;
        if (yRotateProg    != o.yRotateProg)     return false;
        if (zRotateProg    != o.zRotateProg)     return false;
        if (scaleProg      != o.scaleProg)       return false;
        if (!o6_2.a(sTKR_PATH, o.sTKR_PATH))       return false;
        if (!o6_2.a(cOLORTYPE, o.cOLORTYPE))       return false;
        if (sTC_HUE        != o.sTC_HUE)         return false;
        if (fIELD_ONE      != o.fIELD_ONE)       return false;
        if (!o6_2.a(fIELD_TWO,   o.fIELD_TWO))     return false;
        if (!o6_2.a(fIELD_THREE, o.fIELD_THREE))   return false;
        if (!o6_2.a(fIELD_FOUR,  o.fIELD_FOUR))    return false;
        if (!o6_2.a(rES_URI, o.rES_URI))           return false;
        if (!o6_2.a(bITMAP,  o.bITMAP))            return false;
        if (lockUnlock     != o.lockUnlock)      return false;
        if (cOMP_ID        != o.cOMP_ID)         return false;
        if (shadowColor    != o.shadowColor)     return false;
        if (shadowProgress != o.shadowProgress)  return false;
        if (!o6_2.a(leftRightShadow, o.leftRightShadow)) return false;
        if (!o6_2.a(topBottomShadow, o.topBottomShadow)) return false;
        if (!o6_2.a(flag, o.flag))                 return false;
        if (outersize      != o.outersize)       return false;
        if (outercolor     != o.outercolor)      return false;
        if (!o6_2.a(drawable,      o.drawable))    return false;
        if (!o6_2.a(currentScale,  o.currentScale))return false;
        // Reached only when every other field matched, so isChange alone decides the result.
        return isChange == o.isChange;
    }

    // ── hashCode ─────────────────────────────────────────────────────
    @Override
    public int hashCode() {
        // Each step adds one field to the running value and then multiplies by 31. Example:
        // tEMPLATE_ID = 1 gives r = 31, and pOS_X = 0f then gives combineFloatHash(0f, 31, 31) =
        // (0 + 31) * 31 = 961. Overflow wraps as in ordinary int arithmetic.
        int r = tEMPLATE_ID * 31;
        // The hash uses the float's bit pattern, so 0f and -0f hash differently even though 0f ==
        // -0f is true.
        r = HashUtils.combineFloatHash(pOS_X, r, 31);
        r = HashUtils.combineFloatHash(pOS_Y, r, 31);
        r = (r + wIDTH) * 31;
        r = (r + hEIGHT) * 31;
        r = HashUtils.combineFloatHash(rOTATION, r, 31);
        r = HashUtils.combineFloatHash(y_ROTATION, r, 31);
        // rES_ID and tYPE are dereferenced with no null test, so a null in either one throws
        // NullPointerException here.
        r = (rES_ID.hashCode() + r) * 31;
        r = (tYPE.hashCode() + r) * 31;
        r = (r + oRDER) * 31;
        r = (r + sTC_COLOR) * 31;
        r = (r + sTC_OPACITY) * 31;
        r = (r + xRotateProg) * 31;
        r = (r + yRotateProg) * 31;
        r = (r + zRotateProg) * 31;
        r = (r + scaleProg) * 31;
        // The same direct dereference applies to sTKR_PATH and cOLORTYPE.
        r = (sTKR_PATH.hashCode() + r) * 31;
        r = (cOLORTYPE.hashCode() + r) * 31;
        r = (r + sTC_HUE) * 31;
        r = (r + fIELD_ONE) * 31;
        // It applies again to fIELD_TWO, fIELD_THREE and fIELD_FOUR.
        r = (fIELD_TWO.hashCode() + r) * 31;
        r = (fIELD_THREE.hashCode() + r) * 31;
        r = (fIELD_FOUR.hashCode() + r) * 31;
        // The nullable references, rES_URI, bITMAP, flag and drawable, add 0 when null.
        r = (r + (rES_URI == null ? 0 : rES_URI.hashCode())) * 31;
        r = (r + (bITMAP  == null ? 0 : bITMAP.hashCode())) * 31;
        r = (r + lockUnlock) * 31;
        r = (r + cOMP_ID) * 31;
        r = (r + shadowColor) * 31;
        r = (r + shadowProgress) * 31;
        r = HashUtils.combineFloatHash(leftRightShadow, r, 31);
        r = HashUtils.combineFloatHash(topBottomShadow, r, 31);
        r = (r + (flag == null ? 0 : flag.hashCode())) * 31;
        r = (r + outersize) * 31;
        r = (r + outercolor) * 31;
        r = (r + (drawable == null ? 0 : drawable.hashCode())) * 31;
        r = HashUtils.combineFloatHash(currentScale, r, 31);
        // isChange is added after the last multiply, so true gives exactly one more than false.
        return r + (isChange ? 1 : 0);
    }

    // ── toString ──────────────────────────────────────────────────────
    @Override
    public String toString() {
        // Lists every field in declaration order; bITMAP and drawable print through their own
        // toString, and null references print as null.
        return "ElementInfo(tEMPLATE_ID=" + tEMPLATE_ID
            + ", pOS_X=" + pOS_X + ", pOS_Y=" + pOS_Y
            + ", wIDTH=" + wIDTH + ", hEIGHT=" + hEIGHT
            + ", rOTATION=" + rOTATION + ", y_ROTATION=" + y_ROTATION
            + ", rES_ID=" + rES_ID + ", tYPE=" + tYPE
            + ", oRDER=" + oRDER
            + ", sTC_COLOR=" + sTC_COLOR + ", sTC_OPACITY=" + sTC_OPACITY
            + ", xRotateProg=" + xRotateProg + ", yRotateProg=" + yRotateProg
            + ", zRotateProg=" + zRotateProg + ", scaleProg=" + scaleProg
            + ", sTKR_PATH=" + sTKR_PATH + ", cOLORTYPE=" + cOLORTYPE
            + ", sTC_HUE=" + sTC_HUE
            + ", fIELD_ONE=" + fIELD_ONE
            + ", fIELD_TWO=" + fIELD_TWO
            + ", fIELD_THREE=" + fIELD_THREE
            + ", fIELD_FOUR=" + fIELD_FOUR
            + ", rES_URI=" + rES_URI + ", bITMAP=" + bITMAP
            + ", lockUnlock=" + lockUnlock + ", cOMP_ID=" + cOMP_ID
            + ", shadowColor=" + shadowColor + ", shadowProgress=" + shadowProgress
            + ", leftRightShadow=" + leftRightShadow
            + ", topBottomShadow=" + topBottomShadow
            + ", flag=" + flag
            + ", outersize=" + outersize + ", outercolor=" + outercolor
            + ", drawable=" + drawable
            + ", currentScale=" + currentScale
            + ", isChange=" + isChange + ")";
    }

    // The names the undo map and restore (StickerMapProvider, loadUndoData) read the record by
    // (the others are app.sticker's); the id is the layer's key, its order in the design.
    public int getId() { return oRDER; }
    /**
     * Returns the stored path as is, which is the empty string for a record built by the
     * no-argument constructor.
     */
    public String getStickerPath() { return sTKR_PATH; }
}
