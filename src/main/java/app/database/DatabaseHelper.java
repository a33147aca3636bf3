/*
 * Creates a three-table SQLite store and writes and reads design records in it. onCreate builds
 * all three tables the first time the file is opened; each insert method copies one model object's
 * fields into ContentValues keyed by column name and returns the new row id, or -1 if the insert
 * fails. A design's layers are linked to it only by the TEMPLATE_ID value they carry, so the
 * caller inserts the template first and puts the returned id into each layer before storing it.
 * getTemplates reads TEMPLATES back by column name, so its column order does not matter, unlike
 * the two layer tables.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.ElementInfo;
import app.model.TemplateInfo;
import app.sticker2.TextInfo;

/**
 * The user's saved designs: one TEMPLATES row per design, with its text layers in TEXT_INFO and
 * its image layers in COMPONENT_INFO (TEMPLATE_ID joins them). TemplateLayerLoader reads
 * TEXT_INFO and COMPONENT_INFO with SELECT * by column position, so the column order below is
 * fixed: TEXT_INFO is TEXT_ID then the TextInfo fields, COMPONENT_INFO is COMP_ID then the first
 * twenty ElementInfo fields and the shadow/outline ones. TemplateLayerLoader's field letters are
 * those of the class's declaration order, so column (letter = field) reads:
 * TEXT_INFO 0 F=TEXT_ID, 1 a=TEMPLATE_ID, 2 c=TEXT, 3 m=FONT_NAME, 4 n=TEXT_COLOR, 5 E=TEXT_ALPHA,
 * 6 o=SHADOW_COLOR, 7 p=SHADOW_PROG, 8 D=BG_DRAWABLE, 9 C=BG_COLOR, 10 B=BG_ALPHA, 11 j=POS_X,
 * 12 k=POS_Y, 13 h=WIDTH, 14 i=HEIGHT, 15 l=ROTATION, 16 G=TYPE, 17 b=ORDER, 18-20 y,z,A=x/y/zRotateProg,
 * 21 x=curveRotateProg, 22 M=outerColorS, 23 N=outerSizeS, 24 t=FIELD_ONE, 25-27 u,v,w=FIELD_TWO..FOUR,
 * 28 d=minTextSizePixels, 29 Q=currentScale, 30 s=fontAlignment, 31 I=bold, 32 J=italic, 33 e=fontstyle,
 * 34 L=underline, 35 K=strick, 36 q=letterSpacing, 37 r=lineSpacing, 38 f=isLockUnlock,
 * 39 R=leftToRight, 40 S=topToBottom, 41 V=rotate_Zup, 42 W=rotate_Zdown, 43 T=overlayName;
 * COMPONENT_INFO 0 A=cOMP_ID, 1 a=tEMPLATE_ID, 2-3 b,c=pOS_X/Y, 4-5 d,e=wIDTH/hEIGHT, 6 f=rOTATION,
 * 7 g=y_ROTATION, 8 h=rES_ID, 9 i=tYPE, 10 j=oRDER, 11 k=sTC_COLOR, 12 l=sTC_OPACITY, 13-16 m,n,o,p=
 * x/y/zRotateProg,scaleProg, 17 q=sTKR_PATH, 18 r=cOLORTYPE, 19 s=sTC_HUE, 20 u=fIELD_ONE,
 * 21-23 w,v,t=fIELD_TWO..FOUR, 24 H=flag, 25 I=currentScale, 26 z=lockUnlock, 27 G=outercolor,
 * 28 F=outersize, 29 B=shadowColor, 30 C=shadowProgress, 31 D=leftRightShadow, 32 E=topBottomShadow.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name of the database in the app's private databases folder; a different name opens a
     * separate, empty database.
     */
    public static final String DATABASE_NAME = "THUMBNAIL_DB";

    public DatabaseHelper(Context context) {
        // No cursor factory and schema version 1. SQLiteOpenHelper compares this with the version
        // stored in the file and calls onUpgrade only when this one is higher, so a changed schema
        // reaches existing installs only by raising it.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TEMPLATE_ID is assigned by SQLite on insert. AUTOINCREMENT keeps ids rising and never
        // reuses the id of a deleted row, so a stored id cannot later point to a different design.
        // IS_LANDSCAPE holds a boolean as 0 or 1.
        db.execSQL("CREATE TABLE TEMPLATES (TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT, THUMB_URI TEXT,"
                + " FRAME_NAME TEXT, RATIO TEXT, PROFILE_TYPE TEXT, SEEK_VALUE TEXT, TYPE TEXT, TEMP_PATH TEXT,"
                + " TEMPCOLOR TEXT, OVERLAY_NAME TEXT, OVERLAY_OPACITY INTEGER, OVERLAY_BLUR INTEGER,"
                + " WIDTH INTEGER, HEIGHT INTEGER, TEMP_PATH_1 TEXT, IS_LANDSCAPE INTEGER)");
        // ORDER_ carries an underscore because ORDER is an SQL keyword and would fail as a bare
        // column name. Some columns differ from their field names, e.g. TEXT_SIZE holds
        // minTextSizePixels and LOCK_UNLOCK holds isLockUnlock, so match columns to fields by
        // insertTextRow, not by name.
        db.execSQL("CREATE TABLE TEXT_INFO (TEXT_ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER,"
                + " TEXT TEXT, FONT_NAME TEXT, TEXT_COLOR INTEGER, TEXT_ALPHA INTEGER, SHADOW_COLOR INTEGER,"
                + " SHADOW_PROG INTEGER, BG_DRAWABLE TEXT, BG_COLOR INTEGER, BG_ALPHA INTEGER, POS_X REAL,"
                + " POS_Y REAL, WIDTH REAL, HEIGHT REAL, ROTATION REAL, TYPE TEXT, ORDER_ INTEGER,"
                + " XROTATEPROG INTEGER, YROTATEPROG INTEGER, ZROTATEPROG INTEGER, CURVEPROG REAL,"
                + " OUTER_COLOR INTEGER, OUTER_SIZE INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT,"
                + " FIELD_THREE TEXT, FIELD_FOUR TEXT, TEXT_SIZE REAL, CURRENT_SCALE REAL,"
                + " FONT_ALIGNMENT INTEGER, BOLD INTEGER, ITALIC INTEGER, FONT_STYLE INTEGER,"
                + " UNDERLINE INTEGER, STRIKE INTEGER, LETTER_SPACING REAL, LINE_SPACING REAL,"
                + " LOCK_UNLOCK INTEGER, LEFT_TO_RIGHT REAL, TOP_TO_BOTTOM REAL, ROTATE_ZUP INTEGER,"
                + " ROTATE_ZDOWN INTEGER, OVERLAY_NAME TEXT)");
        // Column types here are SQLite affinities, not strict types: a stored value is kept in the
        // form closest to the declared affinity, e.g. a float put into WIDTH is stored as an
        // integer only if it has no fraction.
        db.execSQL("CREATE TABLE COMPONENT_INFO (COMP_ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER,"
                + " POS_X REAL, POS_Y REAL, WIDTH INTEGER, HEIGHT INTEGER, ROTATION REAL, Y_ROTATION REAL,"
                + " RES_ID TEXT, TYPE TEXT, ORDER_ INTEGER, STC_COLOR INTEGER, STC_OPACITY INTEGER,"
                + " XROTATEPROG INTEGER, YROTATEPROG INTEGER, ZROTATEPROG INTEGER, SCALEPROG INTEGER,"
                + " STKR_PATH TEXT, COLORTYPE TEXT, STC_HUE INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT,"
                + " FIELD_THREE TEXT, FIELD_FOUR TEXT, FLAG TEXT, CURRENT_SCALE REAL, LOCK_UNLOCK INTEGER,"
                + " OUTER_COLOR INTEGER, OUTER_SIZE INTEGER, SHADOW_COLOR INTEGER, SHADOW_PROG INTEGER,"
                + " LEFT_RIGHT_SHADOW REAL, TOP_BOTTOM_SHADOW REAL)");
    }

    /**
     * Reached only when the constructor's version exceeds the one stored in the file; with version
     * 1 on a fresh or unchanged install it is not called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * TEMPLATE_ID is left out so SQLite assigns it. The returned value is that new id, which is
     * what layer rows must carry in TEMPLATE_ID. info.tEMPLATE_ID is not read.
     */
    public long insertTemplate(TemplateInfo info) {
        ContentValues values = new ContentValues();
        values.put("THUMB_URI", info.tHUMB_URI);
        values.put("FRAME_NAME", info.fRAME_NAME);
        values.put("RATIO", info.rATIO);
        values.put("PROFILE_TYPE", info.pROFILE_TYPE);
        values.put("SEEK_VALUE", info.sEEK_VALUE);
        values.put("TYPE", info.tYPE);
        values.put("TEMP_PATH", info.tEMP_PATH);
        values.put("TEMPCOLOR", info.tEMPCOLOR);
        values.put("OVERLAY_NAME", info.oVERLAY_NAME);
        values.put("OVERLAY_OPACITY", info.oVERLAY_OPACITY);
        values.put("OVERLAY_BLUR", info.oVERLAY_BLUR);
        values.put("WIDTH", info.width);
        values.put("HEIGHT", info.height);
        values.put("TEMP_PATH_1", info.tEMP_PATH_1);
        // Stored as 1 or 0; getTemplates turns any non-zero value back into true.
        values.put("IS_LANDSCAPE", info.isLandscap ? 1 : 0);
        // getWritableDatabase opens or reuses the helper's cached connection, creating the tables
        // on first use. insert reports a failed write as -1 instead of throwing.
        return getWritableDatabase().insert("TEMPLATES", null, values);
    }

    /**
     * Stores one text layer. The row joins its design only through info.TEMPLATE_ID, which the
     * caller must set beforehand. Returns the new TEXT_ID or -1.
     */
    public long insertTextRow(TextInfo info) {
        ContentValues values = new ContentValues();
        values.put("TEMPLATE_ID", info.TEMPLATE_ID);
        values.put("TEXT", info.TEXT);
        values.put("FONT_NAME", info.FONT_NAME);
        values.put("TEXT_COLOR", info.TEXT_COLOR);
        values.put("TEXT_ALPHA", info.TEXT_ALPHA);
        values.put("SHADOW_COLOR", info.SHADOW_COLOR);
        values.put("SHADOW_PROG", info.SHADOW_PROG);
        values.put("BG_DRAWABLE", info.BG_DRAWABLE);
        values.put("BG_COLOR", info.BG_COLOR);
        values.put("BG_ALPHA", info.BG_ALPHA);
        values.put("POS_X", info.POS_X);
        values.put("POS_Y", info.POS_Y);
        values.put("WIDTH", info.WIDTH);
        values.put("HEIGHT", info.HEIGHT);
        values.put("ROTATION", info.ROTATION);
        values.put("TYPE", info.TYPE);
        values.put("ORDER_", info.ORDER);
        values.put("XROTATEPROG", info.xRotateProg);
        values.put("YROTATEPROG", info.yRotateProg);
        values.put("ZROTATEPROG", info.zRotateProg);
        values.put("CURVEPROG", info.curveRotateProg);
        values.put("OUTER_COLOR", info.outerColorS);
        values.put("OUTER_SIZE", info.outerSizeS);
        values.put("FIELD_ONE", info.FIELD_ONE);
        values.put("FIELD_TWO", info.FIELD_TWO);
        values.put("FIELD_THREE", info.FIELD_THREE);
        values.put("FIELD_FOUR", info.FIELD_FOUR);
        // minTextSizePixels is saved under TEXT_SIZE, the column a reader must use for it.
        values.put("TEXT_SIZE", info.minTextSizePixels);
        values.put("CURRENT_SCALE", info.currentScale);
        values.put("FONT_ALIGNMENT", info.fontAlignment);
        values.put("BOLD", info.bold);
        values.put("ITALIC", info.italic);
        values.put("FONT_STYLE", info.fontstyle);
        values.put("UNDERLINE", info.underline);
        values.put("STRIKE", info.strick);
        values.put("LETTER_SPACING", info.letterSpacing);
        values.put("LINE_SPACING", info.lineSpacing);
        values.put("LOCK_UNLOCK", info.isLockUnlock);
        values.put("LEFT_TO_RIGHT", info.leftToRight);
        values.put("TOP_TO_BOTTOM", info.topToBottom);
        values.put("ROTATE_ZUP", info.rotate_Zup);
        values.put("ROTATE_ZDOWN", info.rotate_Zdown);
        values.put("OVERLAY_NAME", info.overlayName);
        return getWritableDatabase().insert("TEXT_INFO", null, values);
    }

    /**
     * Stores one image layer the same way as insertTextRow: info.tEMPLATE_ID links it to its
     * design, and the return is the new COMP_ID or -1 on failure.
     */
    public long insertComponentInfoRow(ElementInfo info) {
        ContentValues values = new ContentValues();
        values.put("TEMPLATE_ID", info.tEMPLATE_ID);
        values.put("POS_X", info.pOS_X);
        values.put("POS_Y", info.pOS_Y);
        values.put("WIDTH", info.wIDTH);
        values.put("HEIGHT", info.hEIGHT);
        values.put("ROTATION", info.rOTATION);
        values.put("Y_ROTATION", info.y_ROTATION);
        values.put("RES_ID", info.rES_ID);
        values.put("TYPE", info.tYPE);
        values.put("ORDER_", info.oRDER);
        values.put("STC_COLOR", info.sTC_COLOR);
        values.put("STC_OPACITY", info.sTC_OPACITY);
        values.put("XROTATEPROG", info.xRotateProg);
        values.put("YROTATEPROG", info.yRotateProg);
        values.put("ZROTATEPROG", info.zRotateProg);
        values.put("SCALEPROG", info.scaleProg);
        values.put("STKR_PATH", info.sTKR_PATH);
        values.put("COLORTYPE", info.cOLORTYPE);
        values.put("STC_HUE", info.sTC_HUE);
        values.put("FIELD_ONE", info.fIELD_ONE);
        values.put("FIELD_TWO", info.fIELD_TWO);
        values.put("FIELD_THREE", info.fIELD_THREE);
        values.put("FIELD_FOUR", info.fIELD_FOUR);
        values.put("FLAG", info.flag);
        values.put("CURRENT_SCALE", info.currentScale);
        values.put("LOCK_UNLOCK", info.lockUnlock);
        values.put("OUTER_COLOR", info.outercolor);
        values.put("OUTER_SIZE", info.outersize);
        values.put("SHADOW_COLOR", info.shadowColor);
        values.put("SHADOW_PROG", info.shadowProgress);
        values.put("LEFT_RIGHT_SHADOW", info.leftRightShadow);
        values.put("TOP_BOTTOM_SHADOW", info.topBottomShadow);
        return getWritableDatabase().insert("COMPONENT_INFO", null, values);
    }

    /** The templates of one type ("USER" for saved designs), oldest first. */
    public ArrayList<TemplateInfo> getTemplates(String type) {
        // Filled in the loop below; an empty list means no template of that type, never null.
        ArrayList<TemplateInfo> list = new ArrayList<>();
        // The type is bound as a selection argument, so it is never parsed as SQL. Ordering by
        // TEMPLATE_ID returns rows in insertion order, since AUTOINCREMENT ids only rise.
        Cursor cursor = getReadableDatabase().query("TEMPLATES", null, "TYPE = ?", new String[]{type},
                null, null, "TEMPLATE_ID");
        // The cursor starts before the first row, so moveToNext both advances and ends the loop
        // when no rows remain; with no match the body never runs.
        while (cursor.moveToNext()) {
            TemplateInfo info = new TemplateInfo();
            // Columns are found by name, so TEMPLATES may reorder its columns without breaking
            // this read; getColumnIndexOrThrow throws IllegalArgumentException if a name is
            // missing.
            info.tEMPLATE_ID = cursor.getInt(cursor.getColumnIndexOrThrow("TEMPLATE_ID"));
            info.tHUMB_URI = cursor.getString(cursor.getColumnIndexOrThrow("THUMB_URI"));
            info.fRAME_NAME = cursor.getString(cursor.getColumnIndexOrThrow("FRAME_NAME"));
            info.rATIO = cursor.getString(cursor.getColumnIndexOrThrow("RATIO"));
            info.pROFILE_TYPE = cursor.getString(cursor.getColumnIndexOrThrow("PROFILE_TYPE"));
            info.sEEK_VALUE = cursor.getString(cursor.getColumnIndexOrThrow("SEEK_VALUE"));
            info.tYPE = cursor.getString(cursor.getColumnIndexOrThrow("TYPE"));
            info.tEMP_PATH = cursor.getString(cursor.getColumnIndexOrThrow("TEMP_PATH"));
            info.tEMPCOLOR = cursor.getString(cursor.getColumnIndexOrThrow("TEMPCOLOR"));
            info.oVERLAY_NAME = cursor.getString(cursor.getColumnIndexOrThrow("OVERLAY_NAME"));
            info.oVERLAY_OPACITY = cursor.getInt(cursor.getColumnIndexOrThrow("OVERLAY_OPACITY"));
            info.oVERLAY_BLUR = cursor.getInt(cursor.getColumnIndexOrThrow("OVERLAY_BLUR"));
            info.width = cursor.getInt(cursor.getColumnIndexOrThrow("WIDTH"));
            info.height = cursor.getInt(cursor.getColumnIndexOrThrow("HEIGHT"));
            info.tEMP_PATH_1 = cursor.getString(cursor.getColumnIndexOrThrow("TEMP_PATH_1"));
            // Any non-zero value counts as landscape, matching the 1/0 written by insertTemplate.
            info.isLandscap = cursor.getInt(cursor.getColumnIndexOrThrow("IS_LANDSCAPE")) != 0;
            list.add(info);
        }
        // Closed only after the loop finishes, releasing the cursor's window of row data.
        cursor.close();
        return list;
    }
}
