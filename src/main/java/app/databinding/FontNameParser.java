package app.databinding;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium;
import com.google.android.material.button.MaterialButton;


import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;



public class FontNameParser {

    private final static int PLATFORM_ID_MS = 3;
    private final static int LANGUAGE_ID_EN = 0x0409;

    /**
     * Any kind but 6 seeds the name fields with empty strings and keywords with an empty set,
     * which readNameRecords needs for its length checks and adds; kind 6 leaves every field null.
     */
    public FontNameParser(int kind) {
        if (kind != 6) {
            author = "";
            familyName = "";
            copyright = "";
            keywords = new HashSet<>();
            fullName = "";
            return;
        }
    }

    /**
     * Reads the table directory and indexes each entry by its tag.
     */
    public void parseNameTable() throws EOFException, UnsupportedEncodingException {
        // fileReader must already hold the reader; the four c() calls read and discard the values
        // before the table count.
        c3.a_2 reader = (c3.a_2) fileReader;
        reader.c();
        reader.c();
        reader.c();
        reader.c();

        final int nameCount = reader.e();
        // Skips six bytes so the first directory entry starts at the current position.
        reader.f(reader.c + 6L);
        nameRecords = new HashMap<>();
        c3.b_2 records[] = new c3.b_2[nameCount];
        for (int i = 0; i < nameCount; i++) {

            records[i] = new c3.b_2();
            c3.b_2 record = records[i];
            record.a[0] = reader.b();
            record.a[1] = reader.b();
            record.a[2] = reader.b();
            record.a[3] = reader.b();

            // Skips the four bytes after the tag; the value read next goes to record.b.
            reader.f(reader.c + 4L);
            record.b = reader.d(); // offset of the table start
            record.c = reader.d();

            String tag = new String(record.a, "ISO-8859-1");
            ((Map) nameRecords).put(new c3.c_2(tag), records[i]);
        }
        ((Map) nameRecords).put(c3.c_2.b, new c3.b_2(0L, reader.c));
    }

    /**
     * Reads the name table records into the name fields.
     */
    public void readNameRecords() throws EOFException, UnsupportedEncodingException {
        // Seeks two bytes past the name table's start; the boolean result is ignored, so without
        // that table reading continues from the current position.
        seekToTable((c3.a_2) fileReader, c3.c_2.c, 2L);
        c3.a_2 reader = (c3.a_2) fileReader;
        int tableOffset = reader.c;
        int stringCount = reader.e();
        // Adds the storage offset to the table start; tableOffset already includes the two skipped
        // bytes, hence minus 2. Example: table at 1000 and storage offset 78 give 1002 + 78 - 2 =
        // 1078.
        int offsetBase = reader.e() + tableOffset - 2;

        // Record k is read from tableOffset + 4 + 12k; n advances even for skipped records because
        // string reads move the reader elsewhere.
        int n = 4;
        while (stringCount-- > 0) {

            reader.f(tableOffset + n);

            int platformId = reader.e();
            int platformSpecificId = reader.e();
            int languageId = reader.e();
            int nameId = reader.e();
            int length = reader.e();

            n += 12;
            // Only platforms 1 and 3 with specific id 0 or 1 are decoded; the string offset is
            // read just for these.
            if ((platformId == 1 || platformId == PLATFORM_ID_MS)
                    && (platformSpecificId == 0 || platformSpecificId == 1)) {
                reader.f(reader.e() + offsetBase);

                int start = reader.c;
                if (length + start > reader.b) {
                    throw new EOFException("Reached EOF, file size=" + reader.b);
                }
                byte[] bytes = new byte[length];
                System.arraycopy(reader.d, start, bytes, 0, length);
                // Moves the position past the copied string, as a read would.
                reader.c += length;

                String name;
                if (platformId == PLATFORM_ID_MS) {
                    name = new String(bytes, "UTF-16BE");
                } else {
                    // On platform 1 a leading zero byte selects two-byte text; an empty string
                    // decodes as ISO-8859-1.
                    name = new String(bytes, length > 0 && bytes[0] == 0x00 ? "UTF-16BE" : "ISO-8859-1");
                }
                // Ids 0, 2 and 6 keep the first string seen; ids 1 and 16 go into the keywords
                // set, where duplicates collapse; other ids are ignored.
                switch (nameId) {
                    case 0:
                        if (((String) copyright).length() == 0) {
                            copyright = name;
                        }
                        break;
                    case 1:
                        ((Set) keywords).add(name);
                        break;
                    case 2:
                        if (((String) fullName).length() == 0) {
                            fullName = name;
                        }
                        break;
                    case 4:
                        // Always provide the first name available, if none is English-US, and replace the first from an English-US name
                        if (((String) familyName).length() == 0 || (platformId == PLATFORM_ID_MS && languageId == LANGUAGE_ID_EN)) {
                            familyName = name;
                        }
                        break;
                    case 6:
                        if (((String) author).length() == 0) {
                            author = name;
                        }
                        break;
                    case 16:
                        ((Set) keywords).add(name);
                        break;
                }

            }
        }
    }

    /**
     * Returns false without moving the reader when the tag has no entry; otherwise seeks to the
     * entry's b offset plus stepBytes.
     */
    public boolean seekToTable(c3.a_2 reader, c3.c_2 tableTag, long stepBytes) throws EOFException {

        c3.b_2 record = (c3.b_2) ((Map) nameRecords).get(tableTag);
        if (record == null) {
            return false;
        }

        reader.f(record.b + stepBytes);
        return true;
    }

    /**
     * Stores views in the Object fields, which the parsing methods would cast to a reader,
     * strings, a map and a set.
     */
    public FontNameParser(FrameLayout root, TextView titleText, ImageView icon, ProgressBar progress,
            RecyclerView list, LinearLayout container, CustomeTextViewBold label) {
        this.fileReader = root;
        this.author = titleText;
        this.familyName = icon;
        this.keywords = progress;
        this.fullName = list;
        this.nameRecords = container;
        this.copyright = label;
    }

    public FontNameParser(RelativeLayout root, LinearLayout searchLayout, AutoCompleteSearchView searchView,
            CustomeTextViewMedium titleText, ProgressBar progress, RecyclerView list, LinearLayout container) {
        this.fileReader = root;
        this.nameRecords = searchLayout;
        this.familyName = searchView;
        this.copyright = titleText;
        this.keywords = progress;
        this.fullName = list;
        this.author = container;
    }


    public Object fileReader;

    public Object nameRecords;

    public Object copyright;

    public Object familyName;

    public Object author;

    public Object keywords;

    public Object fullName;

}
