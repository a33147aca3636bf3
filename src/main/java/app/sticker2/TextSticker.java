/*
 * Renders an editable text sticker onto a Canvas, either as a straight multi-line StaticLayout or
 * bent along a circle, with optional outline, drop shadow, background fill and 3D tilt. Setters
 * keep two paints in step: fillPaint draws the glyphs and strokePaint draws the outline. The
 * shadow sits on fillPaint when there is no outline and on strokePaint when there is one. setText,
 * setTextStyle and setTextCase shape the string, resizeText2 or fitTextToBounds rebuild the
 * layouts and size the rectangles, and draw() dispatches on mode, which setCurve chooses. toInfo
 * flattens the whole state into a TextInfo record.
 */
package app.sticker2;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.app.renlaria.thumbnailmaker.R;

import androidx.core.content.ContextCompat;

public class TextSticker extends Sticker implements Comparable {
    /**
     * Text as displayed, after the case transform chosen by textCase has been applied to
     * originalText.
     */
    public String text;
    /**
     * Raw string last passed to setText; case modes 0 and 3 rebuild text from it, so the
     * unmodified input is never lost.
     */
    public String originalText;
    /**
     * Base family from which setTextStyle derives the normal, bold, italic and bold-italic
     * variants.
     */
    public Typeface typeface;
    /**
     * Outline paint; when strokeWidth is at least 1 it also carries the shadow, so the shadow
     * follows the outlined shape.
     */
    public TextPaint strokePaint;
    /**
     * Main layout used for horizontal drawing; once set, getTextHeight reports its height and
     * measureTextWidth switches to widest-line measuring.
     */
    public StaticLayout textLayout;
    /**
     * Layout of the same text drawn with strokePaint; drawHorizontal paints it under textLayout
     * only while strokeWidth is at least 1.
     */
    public StaticLayout shadowLayout;
    public float textSize;
    /**
     * Floor that fitTextToBounds will not shrink below before it falls back to truncating with an
     * ellipsis.
     */
    public float minTextSize;
    public float lineSpacingMult;
    public float lineSpacingAdd;
    public Layout.Alignment alignment;
    /**
     * 0 normal, 1 bold, 2 italic, 3 bold italic; setTextStyle turns any other value into 0.
     */
    public int fontStyle = 0;
    /**
     * 0 as typed, 1 lower case, 2 upper case, 3 title case; see setTextCase.
     */
    public int textCase = 0;
    public int textColor = Color.WHITE;
    public int shadowColor = Color.BLACK;
    /**
     * Blur radius in pixels; 0 means the shadow layer gets no blur.
     */
    public int shadowRadius = 1;
    public int strokeColor = Color.BLACK;
    /**
     * Colour of the optional background rectangle drawn behind the horizontal layout when
     * shaderMode is 2.
     */
    public int fillColor = 0;
    /**
     * Alpha for the background rectangle, kept apart from the text alpha.
     */
    public int shaderAlpha = 0;
    /**
     * Outline width in pixels; values below 1 mean no outline, and every shadow branch tests this
     * threshold.
     */
    public int strokeWidth = 0;
    public float shadowDx = 0.0F;
    public float shadowDy = 0.0F;
    /**
     * Text opacity, 0 to 255; it is re-applied after colour changes, because Paint.setColor also
     * overwrites alpha.
     */
    public int alpha = 255;
    /**
     * colorR, colorG and colorB are only stored by setRgb and exported by toInfo; no drawing code
     * here reads them.
     */
    public int colorR = 0;
    public int colorG = 0;
    public int colorB = 0;
    public final TextPaint fillPaint;
    public String label = "";
    public String fontFamily = "";
    public final Context context;
    /**
     * textRect and stickerRect are both sized by resizeText2 to the measured text; stickerRect
     * gives the bounds for fitting, centring and the 3D pivot.
     */
    public final Rect textRect;
    public final Rect stickerRect;
    /**
     * rotationX and rotationY tilt the sticker through a Camera in draw(); rotationZ is only
     * exported.
     */
    public int rotationX = 0;
    public int rotationY = 0;
    public int rotationZ = 0;
    /**
     * Record this sticker was built from; toInfo reads its BG_DRAWABLE, so it must be set before
     * toInfo is called.
     */
    public TextInfo owner;

    /**
     * Copies the current state into a new TextInfo, turning enums and booleans into the integer
     * codes the record uses.
     */
    public TextInfo toInfo() {
        TextInfo info = new TextInfo();
        float[] points = getMappedPoints();
        // POS_X and POS_Y take the first x,y pair returned by getMappedPoints.
        info.POS_X = points[0];
        points = getMappedPoints();
        info.POS_Y = points[1];
        info.WIDTH = getScaledWidth();
        info.HEIGHT = getScaledHeight();
        // Scale is derived from the inherited matrix; the same Matrix object is also stored in
        // info.matrix below, so later changes to it are visible through the record.
        info.currentScale = this.calculateScale(this.matrix);
        info.isChange = true;
        info.textStyle = this.fontStyle;
        // The field names cross over: textStyle receives the bold/italic code and fontstyle
        // receives the case mode.
        info.fontstyle = this.textCase;
        info.TEXT = this.text;
        info.FONT_NAME = this.label;
        info.TEXT_COLOR = this.textColor;
        info.TEXT_ALPHA = this.alpha;
        info.outerSizeS = this.strokeWidth;
        info.outerColorS = this.strokeColor;
        info.SHADOW_COLOR = this.shadowColor;
        info.SHADOW_PROG = this.shadowRadius;
        info.leftToRight = this.shadowDx;
        info.topToBottom = this.shadowDy;
        info.BG_COLOR = this.fillColor;
        info.BG_DRAWABLE = this.owner.BG_DRAWABLE;
        info.BG_ALPHA = this.shaderAlpha;
        info.ROTATION = this.getRotation();
        info.curveRotateProg = this.curve;
        // Maps alignment to a code: NORMAL gives 0, CENTER gives 1, OPPOSITE gives 2, and null or
        // anything else also gives 1.
        Layout.Alignment current = this.alignment;
        Layout.Alignment candidate = Layout.Alignment.ALIGN_CENTER;
        if (current != candidate) {
            candidate = Layout.Alignment.ALIGN_NORMAL;
            if (current == candidate) {
                info.fontAlignment = 0;
            } else {
                candidate = Layout.Alignment.ALIGN_OPPOSITE;
                if (current == candidate) {
                    info.fontAlignment = 2;
                } else {
                    info.fontAlignment = 1;
                }
            }
        } else {
            info.fontAlignment = 1;
        }

        byte flag;
        if (this.underlined) {
            flag = 1;
        } else {
            flag = 0;
        }

        info.underline = flag;
        info.overlayName = this.fontFamily;
        if (this.locked) {
            flag = 1;
        } else {
            flag = 0;
        }

        info.isLockUnlock = flag;
        info.matrix = this.matrix;
        // Exports the paint's current size, which fitTextToBounds may have shrunk below textSize.
        info.minTextSizePixels = this.fillPaint.getTextSize();
        info.letterSpacing = this.letterSpacing;
        info.lineSpacing = this.lineSpacingAdd;
        // curve is written to both curveRotateProg and curveValue.
        info.curveValue = this.curve;
        info.xRotateProg = this.rotationX;
        info.yRotateProg = this.rotationY;
        info.zRotateProg = this.rotationZ;
        info.ORDER = this.stickerIndex;
        info.extraValue1 = this.colorR;
        info.extraValue2 = this.colorG;
        info.extraValue3 = this.colorB;
        return info;
    }

    public boolean locked2;
    public boolean flipped;
    public boolean underlined;
    public float letterSpacing;
    public float radius;
    public float measuredWidth;
    public final Rect textBounds;
    public final int padding;
    public double arcHeight;
    public int mode;
    public float curve;
    public final Paint shaderPaint;
    public int shaderMode;
    public Drawable drawable;
    public TextPaint pathPaint;

    /**
     * Sets defaults, loads the placeholder drawable, and configures the paints for a rounded-join
     * outline with no shadow.
     */
    public TextSticker(Context context) {
        this.label = "";
        this.fontFamily = "";
        this.alpha = 255;
        this.textCase = 0;
        this.locked2 = false;
        this.flipped = false;
        this.underlined = false;
        this.lineSpacingMult = 1.0F;
        this.lineSpacingAdd = 1.0F;
        this.letterSpacing = 0.0F;
        this.radius = 0.0F;
        this.textBounds = new Rect();
        this.padding = 10;
        this.arcHeight = 0.0D;
        this.strokeWidth = 0;
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.strokeColor = Color.BLACK;
        this.mode = 0;
        this.curve = 0.0F;
        this.measuredWidth = 0.0F;
        this.context = context;
        this.drawable = null;
        // Must be loaded before the Rects below are sized: text is still null, so getTextWidth and
        // getTextHeight fall back to this drawable's intrinsic size.
        this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        this.fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // textSize and minTextSize are still 0 here, so scaling by density leaves them 0; the size
        // becomes real only through setTextSize.
        this.minTextSize *= context.getResources().getDisplayMetrics().scaledDensity;
        this.textSize *= context.getResources().getDisplayMetrics().scaledDensity;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.fillPaint.setTextSize(this.textSize);
        this.strokePaint.setTextSize(this.textSize);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float)this.strokeWidth);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setAntiAlias(true);
        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.INNER;
        // pathPaint starts as a copy of fillPaint; the arc drawers re-copy it on every draw so it
        // tracks later paint changes.
        this.pathPaint = new TextPaint(this.fillPaint);
        this.textRect = new Rect(0, 0, this.getTextWidth(), this.getTextHeight());
        this.stickerRect = new Rect(0, 0, this.getTextWidth(), this.getTextHeight());
        this.fillColor = 0;
        this.shaderAlpha = 0;
        this.colorR = 0;
        this.colorG = 0;
        this.colorB = 0;
        this.shaderPaint = new Paint();
        this.shaderPaint.setStyle(Paint.Style.FILL);
        // shaderMode 1 falls into neither background branch of drawHorizontal, so by default
        // nothing is painted behind the text.
        this.shaderMode = 1;
    }

    /**
     * Height in pixels: arc modes return arcHeight, which is recomputed only while drawing an arc
     * (0 before the first arc draw); other modes use the layout or the glyph bounds.
     */
    public int getTextHeight() {
        if (this.mode != 1 && this.mode != 2) {
            int height;
            if (this.text != null && this.text.length() > 0) {
                Rect bounds = new Rect();
                this.fillPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
                height = bounds.height();
                bounds.width();
                // A built layout takes precedence, because it includes every line and the line
                // spacing, not only the ink bounds of the glyphs.
                if (this.textLayout != null) {
                    height = this.textLayout.getHeight();
                }
            } else {
                // With no text the sticker is sized by the placeholder drawable, which must not be
                // null here.
                this.drawable.getIntrinsicHeight();
                height = this.drawable.getIntrinsicHeight();
            }

            return height;
        }

        return this.text != null && this.text.length() > 0 ? (int)this.arcHeight : this.drawable.getIntrinsicHeight();
    }

    /**
     * Width in pixels; horizontal mode uses measureTextWidth, and arc modes add 10 pixels to the
     * single-line width of the text.
     */
    public int getTextWidth() {
        int width;
        if (this.mode != 1 && this.mode != 2) {
            if (this.text != null && this.text.length() > 0) {
                Rect bounds = new Rect();
                int length = this.text.length();
                float[] widths = new float[length];
                int count = this.fillPaint.getTextWidths(this.text, 0, length, widths);
                Log.i("TextSticker", "Text Lenght ->" + length);
                this.fillPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
                int height = bounds.height();
                Log.i("TextSticker", "textPaint bounds getWidth() ->" + bounds.width() + "*" + height);
                Log.i("TextSticker", "measureText ->" + this.fillPaint.measureText(this.text));
                // For example, glyph widths 10.2 and 5.6 give round(10.7)=11 plus round(6.1)=6, so
                // 17 plus padding 10 gives 27 when no layout exists yet.
                width = this.measureTextWidth(count, widths);
            } else {
                width = this.drawable.getIntrinsicWidth();
            }

            return width;
        }

        // Arc text is drawn on a single path, so its width is the width of one line, never a
        // line-wrapped layout.
        if (this.text != null && this.text.length() > 0) {
            if (this.text == null || !this.text.contains("\n")) {
                if (this.text != null && this.text.length() > 0) {
                    Rect bounds = new Rect();
                    int length = this.text.length();
                    float[] widths = new float[length];
                    int count = this.fillPaint.getTextWidths(this.text, 0, length, widths);
                    this.fillPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
                    bounds.height();
                    bounds.width();
                    // measureTextWidth may already include padding, so the extra 10 added below
                    // comes on top of it.
                    width = this.measureTextWidth(count, widths);
                } else {
                    width = this.drawable.getIntrinsicWidth();
                }

                width += 10;
            } else {
                // multi-line text is measured as a single line on the arc
                String singleLine = String.copyValueOf(this.text.toCharArray());
                singleLine = singleLine.replace("\n", " ");
                width = Math.round(this.fillPaint.measureText(singleLine) + 10.0F);
            }
        } else {
            width = this.drawable.getIntrinsicWidth();
        }

        return width;
    }

    @Override
    public int compareTo(Object other) {
        // Orders stickers by ascending stickerIndex, which toInfo exports as ORDER.
        return this.stickerIndex - ((Sticker)other).stickerIndex;
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        try {
            Matrix matrix = this.matrix;
            // Each drawer ends with canvas.restore(), which pops this save; on an exception the
            // catch restores to saveCount instead.
            canvas.save();
            canvas.concat(matrix);
            this.fillPaint.setAlpha(this.alpha);
            // The outline always draws fully opaque; only the glyph fill follows the sticker
            // alpha.
            this.strokePaint.setAlpha(255);
            // Without an outline the shadow goes on the glyph fill; with one it goes on the
            // outline and the fill shadow is cleared, so only one shadow is drawn.
            if (this.strokeWidth < 1) {
                this.strokePaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.fillPaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            } else {
                this.fillPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
                this.strokePaint.setShader((Shader)null);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setDither(true);
                this.strokePaint.setAntiAlias(true);
                if (this.shadowRadius > 0) {
                    // FILL_AND_STROKE makes the shadow come from the solid glyph shape rather than
                    // from a thin ring around it.
                    this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                }

                this.strokePaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            }

            if (this.rotationX != 0.0F || this.rotationY != 0.0F) {
                Camera camera = new Camera();
                camera.save();
                camera.rotate((float)this.rotationX, (float)this.rotationY, 0.0F);
                // Translating to the centre of stickerRect, applying the camera and translating
                // back makes the tilt pivot on the sticker centre instead of its top-left corner;
                // shifting right by 1 halves the size.
                canvas.translate((float)(this.stickerRect.width() >> 1), (float)(this.stickerRect.height() >> 1));
                camera.applyToCanvas(canvas);
                canvas.translate((float)(-(this.stickerRect.width() >> 1)), (float)(-(this.stickerRect.height() >> 1)));
                camera.restore();
            }

            // mode is set by setCurve: 1 bends the text up, 2 bends it down, and any other value
            // draws it straight.
            switch(this.mode) {
                case 1:
                    this.drawArcUp(canvas);
                    break;
                case 2:
                    this.drawArcDown(canvas);
                    break;
                default:
                    this.drawHorizontal(canvas);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            canvas.restoreToCount(saveCount);
        }

    }

    @Override
    public void release() {
        if (this.drawable != null) {
            this.drawable = null;
        }

    }

    @Override
    public Sticker copyWith(int alpha) {
        this.alpha = alpha;
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
        return this;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Height of source wrapped at width and the given size; as a side effect both paints are left
     * at that size, which fitTextToBounds resets afterwards.
     */
    public int measureHeight(CharSequence source, int width, float size) {
        this.fillPaint.setTextSize(size);
        this.strokePaint.setTextSize(size);
        return (new StaticLayout(source, this.fillPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMult, this.lineSpacingAdd, true)).getHeight();
    }

    public void setRgb(int red, int green, int blue) {
        colorR = red;
        colorG = green;
        colorB = blue;
    }

    public void setLetterSpacing(float spacing) {
        // The slider value is scaled to em units, e.g. 10 becomes 0.2 em, while the raw value is
        // kept for toInfo.
        this.fillPaint.setLetterSpacing(spacing * 0.02F);
        this.strokePaint.setLetterSpacing(spacing * 0.02F);
        this.letterSpacing = spacing;
    }

    public TextSticker setTextSize(float size) {
        this.fillPaint.setTextSize(size);
        this.strokePaint.setTextSize(size);
        // The size is read back from the paint, so the stored value matches what the paint
        // accepted.
        this.textSize = this.fillPaint.getTextSize();
        return this;
    }

    public void setOpacity(int alpha) {
        this.alpha = alpha;
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
    }

    /**
     * Stores the offset and re-applies the shadow on whichever paint the strokeWidth threshold
     * picks, using the same rule as draw().
     */
    public void setShadowOffset(float dx, float dy) {
        this.shadowDx = dx;
        this.shadowDy = dy;
        if (this.strokeWidth < 1) {
            this.strokePaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        } else {
            this.fillPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            if (this.shadowRadius > 0) {
                this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            }

            this.strokePaint.setShadowLayer(this.shadowRadius, dx, dy, this.shadowColor);
        }
    }

    /**
     * Same shadow placement as setShadowOffset, with a new blur radius.
     */
    public void setShadowRadius(int radius) {
        this.shadowRadius = radius;
        if (this.strokeWidth < 1) {
            this.strokePaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        } else {
            this.fillPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            if (this.shadowRadius > 0) {
                this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            }

            this.strokePaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        }
    }

    /** The shadow colour's alpha (0-255); its red, green and blue stay. */
    public void setShadowAlpha(int alpha) {
        setShadowColor(Color.argb(alpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)));
    }

    /**
     * Same shadow placement rule; the stroke-only branch clears the outline shadow so it does not
     * double the fill shadow.
     */
    public void setShadowColor(int color) {
        this.shadowColor = color;
        if (this.strokeWidth < 1) {
            this.strokePaint.setShadowLayer(0.0F, 0.0F, 0.0F, color);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        } else {
            this.fillPaint.setShadowLayer(0.0F, 0.0F, 0.0F, color);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            if (this.shadowRadius > 0) {
                this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            }

            this.strokePaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        }
    }

    public void setShadowDx(float dx) {
        this.shadowDx = dx;
        // Delegates so the shadow layer is rebuilt with the new dx and the current dy.
        this.setShadowOffset(dx, this.shadowDy);
    }

    public void setShadowDy(float dy) {
        this.shadowDy = dy;
        this.setShadowOffset(this.shadowDx, dy);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.strokePaint.setColor(color);
        // setColor also sets alpha from the colour, so opacity is forced back to 255 to keep the
        // outline opaque.
        this.strokePaint.setAlpha(255);
    }

    /**
     * Changing the outline width changes the stroke layout, so the layouts and rects are rebuilt;
     * text must be non-null because resizeText2 reads its length.
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        this.strokePaint.setStrokeWidth((float)width);
        this.strokePaint.setAlpha(this.alpha);
        this.resizeText2();
    }

    /**
     * Sets text and originalText together before re-applying style and case, so the case mode
     * works from the new string.
     */
    public TextSticker setText(String value) {
        this.text = value;
        this.originalText = value;
        this.setTextStyle(this.fontStyle);
        this.setTextCase(this.textCase);
        return this;
    }

    /**
     * Cases 0 and 3 start from originalText, while cases 1 and 2 transform the current text; an
     * unknown value stores the mode but leaves text unchanged.
     */
    public TextSticker setTextCase(int textCase) {
        this.textCase = textCase;
        String result;
        if (textCase == 0) {
            result = this.originalText;
        } else if (textCase == 1) {
            result = this.text.toLowerCase();
        } else if (textCase == 2) {
            result = this.text.toUpperCase();
        } else {
            if (textCase != 3) {
                return this;
            }

            // Title case lowers everything first, e.g. "hELLO wORLD" becomes "hello world" and
            // then "Hello World"; tabs and newlines also start a new word.
            result = this.originalText;
            if (result != null && result.length() != 0) {
                result = result.toLowerCase();
                if (result != null && result.length() != 0) {
                    // title case: capitalize the first letter after whitespace
                    char[] chars = result.toCharArray();
                    boolean capitalizeNext = true;

                    for (int i = 0; i < chars.length; ++i) {
                        char c = chars[i];
                        if (Character.isWhitespace(c)) {
                            capitalizeNext = true;
                        } else if (capitalizeNext) {
                            chars[i] = Character.toTitleCase(c);
                            capitalizeNext = false;
                        }
                    }

                    result = new String(chars);
                }
            }
        }

        this.text = result;
        return this;
    }

    /**
     * Derives the styled variant from the base typeface and applies it to both paints; strokePaint
     * gets it through the shared call after the branches.
     */
    public TextSticker setTextStyle(int style) {
        this.fontStyle = style;
        Typeface typeface;
        TextPaint textPaint;
        if (style != 3) {
            if (style == 2) {
                this.fillPaint.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL));
                this.strokePaint.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL));
                this.fillPaint.setTypeface(Typeface.create(this.typeface, Typeface.ITALIC));
                textPaint = this.strokePaint;
                typeface = Typeface.create(this.typeface, Typeface.ITALIC);
            } else if (style != 1) {
                // Any unrecognised style is stored as 0 so that toInfo exports a valid code.
                this.fontStyle = 0;
                this.fillPaint.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL));
                textPaint = this.strokePaint;
                typeface = Typeface.create(this.typeface, Typeface.NORMAL);
            } else {
                this.fillPaint.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL));
                this.strokePaint.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL));
                this.fillPaint.setTypeface(Typeface.create(this.typeface, Typeface.BOLD));
                textPaint = this.strokePaint;
                typeface = Typeface.create(this.typeface, Typeface.BOLD);
            }
        } else {
            this.fillPaint.setTypeface(Typeface.create(this.typeface, Typeface.BOLD_ITALIC));
            textPaint = this.strokePaint;
            typeface = Typeface.create(this.typeface, Typeface.BOLD_ITALIC);
        }

        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextColor(int color) {
        this.textColor = color;
        this.fillPaint.setColor(color);
        // Restores the sticker alpha, which setColor has just overwritten with the colour's own
        // alpha.
        this.fillPaint.setAlpha(this.alpha);
        return this;
    }

    /**
     * Underlining is applied to both paints so the outline and the fill line up.
     */
    public TextSticker setUnderlined(boolean underlined) {
        this.underlined = underlined;
        TextPaint textPaint;
        this.fillPaint.setUnderlineText(underlined);
        textPaint = this.strokePaint;
        boolean underline;
        if (underlined) {
            underline = true;
        } else {
            underline = false;
        }

        textPaint.setUnderlineText(underline);
        return this;
    }

    /**
     * Applies the plain family to both paints; any bold or italic set earlier takes effect again
     * only after setTextStyle or setText is called.
     */
    public TextSticker setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.fillPaint.setTypeface(typeface);
        this.strokePaint.setTypeface(typeface);
        return this;
    }

    @Override
    public int getWidth2() {
        return this.getTextWidth();
    }

    @Override
    public int getHeight2() {
        return this.getTextHeight();
    }

    /**
     * Shrinks the text until its wrapped layout fits stickerRect, truncates with an ellipsis if it
     * still overflows at minTextSize, then rebuilds the layouts at the chosen size.
     */
    public TextSticker fitTextToBounds() {
        int height = this.stickerRect.height();
        int width = this.stickerRect.width();
        String source = this.text;
        // Nothing happens for empty text, an unsized rect or a non-positive textSize.
        if (source != null && source.length() > 0 && height > 0 && width > 0) {
            float size = this.textSize;
            if (!(size <= 0.0F)) {
                // shrink the text in steps of 2 until it fits or reaches the minimum size
                int layoutHeight;
                // For example, with textSize 40, minTextSize 30 and a height limit of 100, the
                // sizes tried are 40, 38 and so on, stopping at the first size whose layout is 100
                // or shorter, or at 30.
                for (layoutHeight = this.measureHeight(source, width, size); layoutHeight > height; layoutHeight = this.measureHeight(source, width, size)) {
                    if (!(size > this.minTextSize)) {
                        break;
                    }

                    size = Math.max(size - 2.0F, this.minTextSize);
                }

                if (size == this.minTextSize && layoutHeight > height) {
                    TextPaint paint = new TextPaint(this.fillPaint);
                    paint.setTextSize(size);
                    StaticLayout layout = new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMult, this.lineSpacingAdd, false);
                    if (layout.getLineCount() > 0) {
                        // Picks the line just above the one containing the bottom edge, i.e. the
                        // last line that fits completely.
                        int lastLine = layout.getLineForVertical(height) - 1;
                        if (lastLine >= 0) {
                            int lineStart = layout.getLineStart(lastLine);
                            int lineEnd = layout.getLineEnd(lastLine);
                            float lineWidth = layout.getLineWidth(lastLine);
                            float ellipsisWidth = paint.measureText("…");

                            // Drops one character at a time from the end of that line until the
                            // line plus the ellipsis fits the width.
                            for (; (float)width < lineWidth + ellipsisWidth; lineWidth = paint.measureText(source.subSequence(lineStart, lineEnd).toString())) {
                                --lineEnd;
                            }

                            // setText also replaces originalText and re-applies style and case to
                            // the truncated string.
                            this.setText(source.subSequence(0, lineEnd) + "…");
                        }
                    }
                }

                // The paints must hold the final size before getTextWidth is called below, since
                // it measures with fillPaint.
                this.fillPaint.setTextSize(size);
                this.strokePaint.setTextSize(size);
                StaticLayout layout;
                // With an outline, the shadow moves to strokePaint and a separate shadowLayout is
                // built; without one, the fill carries the shadow and the old shadowLayout is left
                // in place, but drawHorizontal will not draw it.
                if (this.strokeWidth > 0) {
                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    this.strokePaint.setStrokeWidth((float)this.strokeWidth);
                    this.strokePaint.setDither(true);
                    this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                    this.strokePaint.setAntiAlias(true);
                    this.strokePaint.setColor(this.strokeColor);
                    this.strokePaint.setAlpha(255);
                    this.fillPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
                    this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    this.strokePaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                    this.shadowLayout = new StaticLayout(this.text, this.strokePaint, this.getTextWidth(), this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
                    layout = new StaticLayout(this.text, this.fillPaint, this.getTextWidth(), this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
                } else {
                    this.strokePaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    this.fillPaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                    layout = new StaticLayout(this.text, this.fillPaint, this.getTextWidth(), this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
                }

                this.textLayout = layout;
                return this;
            }
        }

        return this;
    }

    /**
     * Rebuilds the background drawable, textLayout and both rects from the current text and
     * paints; text must be non-null.
     */
    public TextSticker resizeText2() {
        // Rectangle background sized to the text, which replaces the placeholder drawable.
        GradientDrawable background = new GradientDrawable();
        background.setGradientType(0);
        background.setShape(0);
        int textWidth = this.getTextWidth();
        this.fillPaint.measureText(this.text);
        this.strokePaint.measureText(this.text);
        int length = this.text.length();
        float[] widths = new float[length];
        int count = this.fillPaint.getTextWidths(this.text, 0, length, widths);
        int layoutWidth = 0;

        // Sums per-glyph widths rounded as in measureTextWidth but without padding, giving a first
        // layout width.
        for (int i = 0; i < count; ++i) {
            layoutWidth += Math.round(widths[i] + 0.5F);
        }

        // This first layout exists so that the getTextHeight calls below report its height instead
        // of the bare glyph bounds.
        this.textLayout = new StaticLayout(this.text, this.fillPaint, layoutWidth, this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
        background.setSize(textWidth, this.textLayout.getHeight());
        this.drawable = background;
        // Now that textLayout exists, getTextWidth returns the widest line without padding.
        this.textRect.set(0, 0, this.getTextWidth(), this.getTextHeight());
        this.stickerRect.set(0, 0, this.getTextWidth(), this.getTextHeight());
        Log.e("textRect", "==w==" + this.stickerRect.width() + "==h==" + this.stickerRect.height());
        int height = this.stickerRect.height();
        int width = this.stickerRect.width();
        Log.i("TextSticker", "resizeText() -> " + width + "*" + height);
        String source = this.text;
        // Second pass: same layout rebuild as in fitTextToBounds, at the full measured width,
        // without changing the text size.
        if (source != null && source.length() > 0 && height > 0 && width > 0 && !(this.textSize <= 0.0F)) {
            StaticLayout layout;
            if (this.strokeWidth > 0) {
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setStrokeWidth((float)this.strokeWidth);
                this.strokePaint.setDither(true);
                this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                this.strokePaint.setAntiAlias(true);
                this.strokePaint.setColor(this.strokeColor);
                this.strokePaint.setAlpha(255);
                this.fillPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
                this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.strokePaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                this.shadowLayout = new StaticLayout(this.text, this.strokePaint, this.getTextWidth(), this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
                layout = new StaticLayout(this.text, this.fillPaint, this.getTextWidth(), this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
            } else {
                this.strokePaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.fillPaint.setShadowLayer((float)this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
                layout = new StaticLayout(this.text, this.fillPaint, this.getTextWidth(), this.alignment, this.lineSpacingMult, this.lineSpacingAdd, true);
            }

            this.textLayout = layout;
        }

        return this;
    }

    /**
     * The sign of curve picks the mode, and its magnitude in degrees sets the arc radius so the
     * text length equals the arc length.
     */
    public void setCurve(float curve) {
        this.curve = curve;
        if (curve > 0.0F) {
            this.mode = 1;
        } else if (curve < 0.0F) {
            this.mode = 2;
            curve = Math.abs(curve);
        } else {
            this.mode = 0;
        }

        // curve is given in degrees
        float angle = (float)((double)curve * 0.0174532925199444D);
        if (angle != 0.0D) {
            float textWidth;
            if (this.text == null || !this.text.contains("\n")) {
                textWidth = this.fillPaint.measureText(this.text);
            } else {
                String singleLine = String.copyValueOf(this.text.toCharArray());
                singleLine = singleLine.replace("\n", " ");
                textWidth = this.fillPaint.measureText(singleLine);
            }

            this.measuredWidth = (float)Math.round(textWidth);
            // For example, a 314 px wide text with curve 90 gives an angle of about 1.5708 radians
            // and a radius of about 200 px; a curve of 0 leaves radius unchanged.
            this.radius = this.measuredWidth / angle;
        }

    }

    /**
     * With a layout, returns the widest newline-separated line and ignores count and widths;
     * without one, returns the rounded glyph sum plus padding.
     */
    public final int measureTextWidth(int count, float[] widths) {
        if (this.textLayout != null) {
            // widest line of the text
            float maxWidth = 0.0F;
            if (this.text != null && !this.text.isEmpty()) {
                String[] lines = this.text.split("\n");

                for (int i = 0; i < lines.length; ++i) {
                    float lineWidth = Math.abs(Math.round(this.fillPaint.measureText(lines[i])));
                    if (lineWidth > maxWidth) {
                        maxWidth = lineWidth;
                    }
                }
            }

            return (int)maxWidth;
        }

        int total = 0;

        for (int i = 0; i < count; ++i) {
            // Adding 0.5 before rounding pushes each width up, so whole widths also gain 1, e.g.
            // 10.0 becomes 11.
            total += Math.round(widths[i] + 0.5F);
        }

        return total + this.padding;
    }

    /**
     * Centres textLayout vertically in stickerRect, paints the optional background, then draws the
     * outline layout and the fill layout.
     */
    public final void drawHorizontal(Canvas canvas) {
        int left = this.stickerRect.left;
        int top = this.stickerRect.top;
        // For example, a rect height of 200 and a layout height of 120 give a downward offset of
        // 40, so the text sits in the middle.
        canvas.translate((float)left, (float)(this.stickerRect.height() / 2 + top - this.textLayout.getHeight() / 2));
        // shaderMode 2 fills a layout-sized rectangle with fillColor at shaderAlpha, shaderMode 3
        // takes the layered shader branch, and any other value paints no background.
        int shaderType = this.shaderMode - 1;
        if (shaderType != 1) {
            if (shaderType == 2) {
                int saveCount = canvas.saveLayer(null, null, 31);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                this.shaderPaint.setShader(new BitmapShader(null, tileMode, tileMode));
                this.shaderPaint.setAntiAlias(true);
                this.shaderPaint.setAlpha(this.shaderAlpha);
                canvas.drawRect(new Rect(0, 0, this.textLayout.getWidth(), this.textLayout.getHeight()), this.shaderPaint);
                canvas.restoreToCount(saveCount);
            }
        } else {
            this.shaderPaint.setStyle(Paint.Style.FILL);
            this.shaderPaint.setShader((Shader)null);
            this.shaderPaint.setColor(this.fillColor);
            this.shaderPaint.setAlpha(this.shaderAlpha);
            canvas.drawRect(new Rect(0, 0, this.textLayout.getWidth(), this.textLayout.getHeight()), this.shaderPaint);
        }

        canvas.save();
        canvas.restore();
        // The outline layout goes first so the fill glyphs are painted on top of it.
        if (this.shadowLayout != null && this.strokeWidth >= 1) {
            this.shadowLayout.draw(canvas);
        }

        this.textLayout.draw(canvas);
        // Pops the save made in draw().
        canvas.restore();
    }

    /**
     * Draws the text bent upward along a circle of radius radius, updating arcHeight so
     * getTextHeight matches what is drawn.
     */
    public final void drawArcUp(Canvas canvas) {
        PointF center = this.getCenterPoint();
        Path path = new Path();
        this.pathPaint = new TextPaint(this.fillPaint);
        this.fillPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        // Multiplying by 360 before dividing by the circumference gives the sweep in degrees: a
        // width of 314 on a radius of 200 gives 113040 / 1256.6, about 90 degrees.
        double arcLength = Math.round(this.textBounds.width() * 360);
        double radiusValue = this.radius;
        // sweep angle in degrees covered by the text on the circle
        double sweepAngle = arcLength / (radiusValue * 6.283185307179586D);
        double halfAngle = Math.toRadians(sweepAngle) / 2.0D;
        double cos = Math.cos(halfAngle);
        Math.sin(halfAngle);
        double textHeight = this.textBounds.height();
        // Past a half circle, extra height is added in proportion, e.g. a 270-degree sweep with
        // text 40 px high adds 90 × 40/180 = 20.
        double overflow = sweepAngle > 180.0D ? (sweepAngle - 180.0D) * (textHeight / 180.0D) : 0.0D;
        double paddedHeight = this.textBounds.height() + this.padding;
        double bottomPadding = this.padding;
        double arcRadius = this.radius;
        // Sagitta plus text height plus padding above and below: radius 200 and a 90-degree sweep
        // give 200 × 0.293 ≈ 58.6, plus 50 plus 10, so arcHeight is about 118.6.
        this.arcHeight = (1.0D - cos) * arcRadius + (paddedHeight + overflow + bottomPadding);
        if (!(sweepAngle <= 180.0D)) {
            this.textBounds.height();
        }

        if (!(sweepAngle < 180.0D)) {
            Math.sin(Math.toRadians(180.0D) / 2.0D);
        }

        this.textBounds.width();
        this.textBounds.height();
        canvas.translate(0.0F, this.radius - center.y + this.textBounds.height());
        // Rotating the canvas moves the circle's start point, where the centred text is anchored,
        // to a new side of the circle.
        canvas.rotate(90.0F, center.x, center.y);
        path.addCircle(center.x, center.y, this.radius, Path.Direction.CW);
        this.pathPaint.setTextAlign(Paint.Align.CENTER);
        // Shadow offsets turn with the canvas, so they are given turned back by the 90 degrees.
        this.pathPaint.setShadowLayer((float)this.shadowRadius, this.shadowDy, -this.shadowDx, this.shadowColor);
        // The outline is drawn on its own copy of strokePaint first, taking the shadow from the
        // fill, so the fill text lands on top of it.
        if (this.strokeWidth >= 1) {
            TextPaint outlinePaint = new TextPaint(this.strokePaint);
            outlinePaint.setTextAlign(Paint.Align.CENTER);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setDither(true);
            outlinePaint.setStrokeWidth((float)this.strokeWidth);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            outlinePaint.setAntiAlias(true);
            outlinePaint.setColor(this.strokeColor);
            outlinePaint.setAlpha(255);
            this.pathPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
            if (this.shadowRadius > 0) {
                outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            }

            outlinePaint.setShadowLayer((float)this.shadowRadius, this.shadowDy, -this.shadowDx, this.shadowColor);
            canvas.drawTextOnPath(this.text, path, 0.0F, 0.0F, outlinePaint);
        }

        canvas.drawTextOnPath(this.text, path, 0.0F, 0.0F, this.pathPaint);
        // Pops the save made in draw().
        canvas.restore();
    }

    /**
     * Mirror of drawArcUp for downward bends: counter-clockwise circle, 270-degree turn, and
     * glyphs shifted half their height off the path.
     */
    public final void drawArcDown(Canvas canvas) {
        PointF center = this.getCenterPoint();
        Path path = new Path();
        this.pathPaint = new TextPaint(this.fillPaint);
        this.fillPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        double arcLength = Math.round(this.textBounds.width() * 360);
        double radiusValue = this.radius;
        // sweep angle in degrees covered by the text on the circle
        double sweepAngle = arcLength / (radiusValue * 6.283185307179586D);
        double halfAngle = Math.toRadians(sweepAngle) / 2.0D;
        double cos = Math.cos(halfAngle);
        Math.sin(halfAngle);
        double textHeight = this.textBounds.height();
        double overflow = sweepAngle > 180.0D ? (sweepAngle - 180.0D) * (textHeight / 180.0D) : 0.0D;
        double paddedHeight = this.textBounds.height() + this.padding;
        double bottomPadding = this.padding;
        double arcRadius = this.radius;
        double versine = 1.0D - cos;
        // Same arcHeight formula as drawArcUp, with the versine kept for the translation below.
        this.arcHeight = arcRadius * versine + (paddedHeight + overflow + bottomPadding);
        if (!(sweepAngle <= 180.0D)) {
            this.textBounds.height();
        }

        if (!(sweepAngle < 180.0D)) {
            Math.sin(Math.toRadians(180.0D) / 2.0D);
        }

        this.textBounds.width();
        double centerRadius = this.radius;
        float y = center.y;
        // When the centre y is 0, the offset is built from arcHeight and the sagitta; otherwise it
        // uses the centre point as drawArcUp does.
        canvas.translate(0.0F, y == 0.0D
                ? -(this.radius - (float)this.arcHeight / 2.0F + this.textBounds.height() - (float)(centerRadius * versine) / 2.0F)
                : -(this.radius - y + this.textBounds.height()));
        canvas.rotate(270.0F, center.x, center.y);
        path.addCircle(center.x, center.y, this.radius, Path.Direction.CCW);
        this.pathPaint.setTextAlign(Paint.Align.CENTER);
        // Shadow offsets turn with the canvas, so they are given turned back by the 270 degrees.
        this.pathPaint.setShadowLayer((float)this.shadowRadius, -this.shadowDy, this.shadowDx, this.shadowColor);
        if (this.strokeWidth >= 1) {
            TextPaint outlinePaint = new TextPaint(this.strokePaint);
            outlinePaint.setTextAlign(Paint.Align.CENTER);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth((float)this.strokeWidth);
            outlinePaint.setDither(true);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            outlinePaint.setAntiAlias(true);
            outlinePaint.setColor(this.strokeColor);
            outlinePaint.setAlpha(255);
            this.pathPaint.setShadowLayer(0.0F, 0.0F, 0.0F, this.shadowColor);
            if (this.shadowRadius > 0) {
                outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            }

            outlinePaint.setShadowLayer((float)this.shadowRadius, -this.shadowDy, this.shadowDx, this.shadowColor);
            // The vertical offset of half the text height moves the glyphs toward the inside of
            // the circle so they straddle the path.
            canvas.drawTextOnPath(this.text, path, 0.0F, (float)this.textBounds.height() / 2.0F, outlinePaint);
        }

        canvas.drawTextOnPath(this.text, path, 0.0F, (float)this.textBounds.height() / 2.0F, this.pathPaint);
        // Pops the save made in draw().
        canvas.restore();
    }

    /**
     * Returns the bold/italic code kept in fontStyle, 0 to 3.
     */
    public int getTextStyle() {
        return fontStyle;
    }

    public boolean isUnderlined() {
        return underlined;
    }
}
