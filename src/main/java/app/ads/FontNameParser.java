/*
 * Seven untyped public fields take whatever each constructor passes, and each method casts them
 * back to the types it needs. A method therefore works only on an instance built by the
 * constructor that stored those types. The static method folds a list of signals into one
 * timestamp row. b and e set keywords and fullName and return this for chaining, and d builds an
 * f80 from the seven fields. get builds an i5.h_2 from seven providers.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.y4_2;
import com.iammert.tileprogressview.TiledProgressView;

import app.scheduler.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import t5.n_2;

import app.ads.bw;
import app.ads.e30;
import app.ads.eb0;
import app.ads.f80;
import app.ads.fb1;
import app.ads.gh0;
import app.ads.hb_2;
import app.ads.hg0;
import app.ads.ii;
import app.ads.nj0;
import app.ads.o30;
import app.ads.qd0;
import app.ads.sd0;
import app.ads.t01;
import app.ads.t31;
import app.ads.z80;

/**
 * The Google Mobile Ads and DataTransport half of the class R8 merged into
 * app.databinding.FontNameParser (a Dagger builder and providers, the offline signal statistics, the
 * uploader provider, and a binding of a TiledProgressView screen that no layout has). Split off from the
 * app's font-name parser; it stays outside the build: no job reaches it.
 */
public class FontNameParser implements ze.a_2, qd0 {

    /**
     * kind is never read; only keywords and fullName get new objects, and the other five fields
     * stay null.
     */
    public FontNameParser(int kind) {
        keywords = new u.h_2<>();
        fullName = new u.h_2<>();
    }


    /**
     * Only signals whose P() is 2 count. If none count, or all have x() of 0, no row is updated.
     * Only the row named last_successful_request_time is written.
     */
    public static final void updateLastSuccessfulRequestTime(SQLiteDatabase db, ArrayList<ii> signals) {
        int size = signals.size();
        long latest = 0;
        int index;
        for (index = 0; index < size; ++index) {
            ii signal = signals.get(index);
            // The strict > keeps the first of equal values, and because latest starts at 0, a
            // non-positive x() never counts. Example: (P, x) pairs (2, 500), (1, 900), (2, 700)
            // give 700; the 900 is skipped because its P() is not 2.
            if ((signal.P() == 2) && (signal.x() > latest)) {
                latest = signal.x();
            }
        }

        if (latest != 0) {
            ContentValues values = new ContentValues();
            values.put("value", Long.valueOf(latest));
            // update only changes an existing row. If no row has that name, nothing is inserted,
            // and the returned count of changed rows is ignored.
            db.update("offline_signal_statistics", values, "statistic_name = 'last_successful_request_time'", null);
        }
    }

    @Override
    public qd0 e(e4_2 eventSink) {
        this.fullName = eventSink;
        return this;
    }

    @Override
    public nj0 d() {
        // These casts, and those in the f80 call, throw ClassCastException on an instance whose
        // fields came from another constructor, such as the view-binding one.
        fb1.i((gh0) this.nameRecords, gh0.class);
        fb1.i((sd0) this.author, sd0.class);
        fb1.i((q2_2) this.familyName, q2_2.class);
        fb1.i((eb0) this.copyright, eb0.class);
        // The eleventh argument is always null.
        return new f80(
                (z80) this.fileReader,
                (eb0) this.copyright,
                (q2_2) this.familyName,
                new hb_2(2),
                new a0.d_2(4),
                new u5.a_2(3),
                new y1_2(1),
                (gh0) this.nameRecords,
                (sd0) this.author,
                new bw(3),
                null,
                (t01) this.keywords,
                (e4_2) this.fullName
        );
    }

    @Override
    public qd0 b(t01 handler) {
        this.keywords = handler;
        return this;
    }

    /**
     * fullName is read from n_2.B.g.f() once, when the object is built.
     */
    public FontNameParser(Context context, e30 config, t_2 source, o30 settings, String label, t31 handler) {
        this.nameRecords = context;
        this.familyName = config;
        this.fileReader = source;
        this.author = settings;
        this.copyright = label;
        this.keywords = handler;
        this.fullName = n_2.B.g.f();
    }

    public FontNameParser(ConstraintLayout root, MaterialButton button, ConstraintLayout content, CardView card,
            TiledProgressView progress, TextView messageText, ConstraintLayout footer) {
        this.fileReader = root;
        this.nameRecords = button;
        this.author = content;
        this.familyName = card;
        this.copyright = progress;
        this.keywords = messageText;
        this.fullName = footer;
    }

    /**
     * Only fileReader is set; the six other fields stay null.
     */
    public FontNameParser(z80 component) {
        this.fileReader = component;
    }

    /**
     * The third argument is not stored. author and familyName start as an empty ArrayList and
     * HashMap.
     */
    public FontNameParser(hg0 listener, WebView webView, String unusedValue, String value, y4_2 callback) {
        this.author = new ArrayList<>();
        this.familyName = new HashMap<>();
        this.fileReader = listener;
        this.nameRecords = webView;
        this.fullName = callback;
        this.keywords = value;
        this.copyright = "";
    }

    /**
     * Each provider goes into the field for its position, from fileReader for the first to
     * fullName for the seventh, the same order in which get reads them back.
     */
    public FontNameParser(ze.a_2 contextProvider, ze.a_2 secondProvider, ze.a_2 thirdProvider,
            ze.a_2 fourthProvider, ze.a_2 executorProvider, ze.a_2 sixthProvider, ze.a_2 seventhProvider) {
        this.fileReader = contextProvider;
        this.nameRecords = secondProvider;
        this.author = thirdProvider;
        this.familyName = fourthProvider;
        this.copyright = executorProvider;
        this.keywords = sixthProvider;
        this.fullName = seventhProvider;
    }

    /**
     * A new i5.h_2 is built on every call. Providers are read in constructor order, so the fifth
     * must yield an Executor.
     */
    @Override
    public Object get() {
        // Arguments are evaluated left to right, so a provider that yields the wrong type throws
        // ClassCastException before any later provider's get is called.
        return new i5.h_2(
                (Context) ((ze.a_2) fileReader).get(),
                (f5.d_2) ((ze.a_2) nameRecords).get(),
                (j5.c_2) ((ze.a_2) author).get(),
                (j_2) ((ze.a_2) familyName).get(),
                (Executor) ((ze.a_2) copyright).get(),
                (k5.b_2) ((ze.a_2) keywords).get(),
                (l5.a_2) ((ze.a_2) fullName).get()
        );
    }

    /**
     * Public and typed as Object, so any caller can replace a field with a value the casts later
     * reject.
     */
    public Object fileReader;

    public Object nameRecords;

    public Object copyright;

    public Object familyName;

    public Object author;

    public Object keywords;

    public Object fullName;

}
