/*
 * Mutable record of one text layer's settings: content, font, style flags, colours, shadow,
 * outline, spacing, alignment, 3D and curve rotation, background and placement. Every field is
 * public and has a default. A record can therefore start empty and be filled piece by piece. It
 * can also be built through the long constructor, which sets only an early group of values and
 * leaves the rest at their defaults. The getters at the end expose some fields under other names,
 * and toString prints most of them.
 */
package app.sticker2;

import android.graphics.Matrix;

public class TextInfo {

    public int TEMPLATE_ID = 0;
    public int ORDER = 0;
    public String TEXT = "";
    public float minTextSizePixels = 0.0f;
    public int fontstyle = 0;
    public int isLockUnlock = 0;
    /**
     * Uses a different default scale from TEXT_ALPHA (255 against 100), and nothing in this class
     * ties the two together.
     */
    public int opacity = 255;
    public float WIDTH = 0.0f;
    public float HEIGHT = 0.0f;
    public float POS_X = 0.0f;
    public float POS_Y = 0.0f;
    public float ROTATION = 0.0f;
    public String FONT_NAME = "";
    /**
     * Opaque black in ARGB: the alpha byte is 0xFF and red, green and blue are all zero.
     */
    public int TEXT_COLOR = 0xFF000000;
    public int SHADOW_COLOR = 0;
    public int SHADOW_PROG = 0;
    public float letterSpacing = 0.0f;
    public float lineSpacing = 0.0f;
    public int fontAlignment = 1;
    public int FIELD_ONE = 0;
    /**
     * Starts as the string "0,0", unlike FIELD_THREE and FIELD_FOUR, which start empty.
     */
    public String FIELD_TWO = "0,0";
    public String FIELD_THREE = "";
    public String FIELD_FOUR = "";
    public float curveRotateProg = 0.0f;
    public int xRotateProg = 0;
    public int yRotateProg = 0;
    public int zRotateProg = 0;
    public int BG_ALPHA = 0;
    public int BG_COLOR = 0;
    public String BG_DRAWABLE = "0";
    public int TEXT_ALPHA = 100;
    public int TEXT_ID = 0;
    public String TYPE = "";
    public boolean isChange = false;
    public int bold = 0;
    public int italic = 0;
    public int strick = 0;
    public int underline = 0;
    public int outerColorS = 0;
    public int outerSizeS = 0;
    /**
     * Boxed, so unlike the float fields it can hold null, which toString then prints as null.
     */
    public Float curveValue = Float.valueOf(0.0f);

    /**
     * Stays null until a caller assigns it, because neither constructor sets it.
     */
    public Matrix matrix = null;

    public float currentScale = 0.0f;

    public float leftToRight = 0.0f;

    public float topToBottom = 0.0f;

    public String overlayName = "";

    public int textStyle = 0;

    public int rotate_Zup = 0;

    public int rotate_Zdown = 0;

    public int isWipeOn = 0;

    /** Red, green and blue of the text's colour wheel (TextSticker.setRgb). */
    public int extraValue1 = 0;
    public int extraValue2 = 0;
    public int extraValue3 = 0;

    // Kotlin callers read these fields as properties (order, text, posX, posY, rotation).
    public int getOrder() { return ORDER; }
    public void setOrder(int order) { ORDER = order; }
    public String getText() { return TEXT; }
    public void setText(String text) { TEXT = text; }
    public float getPosX() { return POS_X; }
    public float getPosY() { return POS_Y; }
    public float getRotation() { return ROTATION; }

    public TextInfo() {

        
    }

    /**
     * The parameters come as POS_X, POS_Y, WIDTH, HEIGHT, and lineSpacing before letterSpacing,
     * which is not the order the fields are declared in. Callers passing arguments by position
     * must follow this signature. Style flags, background, curve, 3D rotation and matrix keep
     * their defaults.
     */
    public TextInfo( int TEMPLATE_ID,  int ORDER,  String TEXT , Float minTextSizePixels,  int fontstyle,  int isLockUnlock,  int opacity,  float POS_X,  float POS_Y,  float WIDTH,  float HEIGHT,  float ROTATION,  String FONT_NAME,  int TEXT_COLOR,  int SHADOW_COLOR,  int SHADOW_PROG,  float lineSpacing, float letterSpacing,  int fontAlignment, int FIELD_ONE,  String FIELD_TWO,  String FIELD_THREE,  String FIELD_FOUR) {
        this.TEMPLATE_ID = TEMPLATE_ID;
        this.ORDER = ORDER;
        this.TEXT = TEXT;
        // Auto-unboxes the Float argument, so passing null throws a NullPointerException here.
        this.minTextSizePixels = minTextSizePixels;
        this.fontstyle = fontstyle;
        this.isLockUnlock = isLockUnlock;
        this.opacity = opacity;
        this.POS_X = POS_X;
        this.POS_Y = POS_Y;
        this.HEIGHT = HEIGHT;
        this.WIDTH = WIDTH;
        this.ROTATION = ROTATION;
        this.FONT_NAME = FONT_NAME;
        this.TEXT_COLOR = TEXT_COLOR;
        this.SHADOW_COLOR = SHADOW_COLOR;
        this.SHADOW_PROG = SHADOW_PROG;
        this.lineSpacing = lineSpacing;
        this.letterSpacing = letterSpacing;
        this.fontAlignment = fontAlignment;
        this.FIELD_ONE = FIELD_ONE;
        this.FIELD_TWO = FIELD_TWO;
        this.FIELD_THREE = FIELD_THREE;
        this.FIELD_FOUR = FIELD_FOUR;
    }

    @Override
    public String toString() {


        // Besides the field values, the output includes the fixed entries flag='', capital=0 and
        // BGTYPE='NONE'. It leaves out extraValue1 to extraValue3, isWipeOn, rotate_Zup and
        // rotate_Zdown.
        return "TextInfo{" +
                "tEMPLATE_ID=" + TEMPLATE_ID +
                ", oRDER=" + ORDER +
                ", tEXT='" + TEXT + '\'' +
                ", minTextSizePixels=" + minTextSizePixels +
                ", fontstyle=" + fontstyle +
                ", isLockUnlock=" + isLockUnlock +
                ", opacity=" + opacity +
                ", wIDTH=" + WIDTH +
                ", hEIGHT=" + HEIGHT +
                ", pOS_X=" + POS_X +
                ", pOS_Y=" + POS_Y +
                ", rOTATION=" + ROTATION +
                ", fONT_NAME='" + FONT_NAME + '\'' +
                ", tEXT_COLOR=" + TEXT_COLOR +
                ", sHADOW_COLOR=" + SHADOW_COLOR +
                ", sHADOW_PROG=" + SHADOW_PROG +
                ", letterSpacing=" + letterSpacing+
                ", lineSpacing=" + lineSpacing+
                ", fontAlignment=" + fontAlignment+
                ", fIELD_ONE=" + FIELD_ONE +
                ", fIELD_TWO='" + FIELD_TWO + '\'' +
                ", fIELD_THREE='" + FIELD_THREE + '\'' +
                ", fIELD_FOUR='" + FIELD_FOUR + '\'' +
                ", curveRotateProg=" + curveRotateProg +
                ", xRotateProg=" + xRotateProg +
                ", yRotateProg=" + yRotateProg +
                ", zRotateProg=" + zRotateProg +
                ", bG_ALPHA=" + BG_ALPHA +
                ", bG_COLOR=" + BG_COLOR +
                ", bG_DRAWABLE='" + BG_DRAWABLE + '\'' +
                ", tEXT_ALPHA=" + TEXT_ALPHA +
                ", tEXT_ID=" + TEXT_ID +
                ", tYPE='" + TYPE + '\'' +
                ", flag=''" +
                ", isChange=" + isChange +
                ", bold=" + bold +
                ", italic=" + italic +
                ", strick=" + strick +
                ", underline=" + underline +
                ", outerColorS=" + outerColorS +
                ", outerSizeS=" + outerSizeS +
                ", curveValue=" + curveValue +
                ", capital=0" +

                ", matrix=" + matrix +
                ", currentScale=" + currentScale +
                ", leftToRight=" + leftToRight +
                ", topToBottom=" + topToBottom +
                ", overlayName='" + overlayName + '\'' +
                ", textStyle=" + textStyle +
                ", BGTYPE='NONE'" +


                '}';
    }

    // The names the undo restore (loadUndoData) reads the record by.
    public String getFONT_NAME() { return FONT_NAME; }
    public int getFontStyle() { return fontstyle; }
    public int getTextAlpha() { return TEXT_ALPHA; }
    public int getTextColor() { return TEXT_COLOR; }
    public int getShadowColor() { return SHADOW_COLOR; }
    public int getShadowProgress() { return SHADOW_PROG; }
    /**
     * The shadow's x offset is stored in leftToRight, so this getter returns that field.
     */
    public float getShadowDx() { return leftToRight; }
    public int getOuterColor() { return outerColorS; }
    public int getOuterSize() { return outerSizeS; }
    public int getXRotateProgress() { return xRotateProg; }
    public int getYRotateProgress() { return yRotateProg; }
    public int getZRotateProgress() { return zRotateProg; }
    public float getCurveRotateProgress() { return curveRotateProg; }
    public int getBgColor() { return BG_COLOR; }
    public int getBgAlpha() { return BG_ALPHA; }
    /**
     * Returns the raw isLockUnlock int rather than a boolean, holding whatever value callers
     * stored.
     */
    public int getLockState() { return isLockUnlock; }
}
