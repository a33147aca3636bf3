/*
 * Shows a RecyclerView of fonts, each row displaying the font's family name drawn in that font.
 * The constructor appends the file names found in the app's external "font" folder to the list it
 * is given, so the rows list the supplied names first and then those files. Binding first opens
 * "font/<name>" from the assets; an IOException falls back to the file of that name in the
 * external folder. Row backgrounds cycle through a palette that is built lazily and shared through
 * ColorPalette.drawables. A click hands the whole list and the row's position to the callback
 * field, which stays null until a caller sets it.
 */
package app.renlaria.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.SelectionCallback;

import com.app.renlaria.thumbnailmaker.R;

import io.ByteReader;

import app.databinding.FontNameParser;

import util.ColorPalette;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public SelectionCallback<ArrayList<String>, Integer, String, Activity> callback;
    public final Activity activity;
    public ArrayList<String> fontNames;
    public int selectedPosition;
    /**
     * Holds the result of listFiles on the external font folder; it stays null if the folder is
     * never listed.
     */
    public File[] fontFiles;

    public FontAdapter(Activity activity, ArrayList<String> fontNames) {
        this.activity = activity;
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new ArrayList<>();
        this.fontNames = fontNames;
        selectedPosition = 0;
        try {
            // mkdirs creates the folder when it is missing, so exists() fails only if creation
            // failed; the names are added to the caller's own list.
            String fontPath = activity.getExternalFilesDir(null) + File.separator + "font";
            File fileD = new File(fontPath);
            fileD.mkdirs();
            if (fileD.exists()) {
                fontFiles = fileD.listFiles();
                // If listFiles returns null, reading its length throws a NullPointerException,
                // which is caught, and the list keeps only its original names.
                int fontSize = getFontFiles().length;
                for (int i = 0; i < fontSize; i++) {
                    String fontFileName = getFontFiles()[i].getAbsolutePath();
                    // Keeps the text after the last slash, e.g. ".../font/Sample.ttf" becomes
                    // "Sample.ttf", which matches the asset path used later in binding.
                    fontFileName = fontFileName.substring(fontFileName.lastIndexOf("/") + 1);
                    this.fontNames.add(fontFileName);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder viewHolder, int position) {
        ViewGroup container = viewHolder.container;
        // Build the background drawables from the palette colors on first use
        List<Drawable> drawables = ColorPalette.drawables;
        // The palette drawables are created only once, on the first bind while the shared list is
        // null or empty, and are then reused by every adapter.
        if (drawables == null || drawables.size() == 0) {
            String[] colors = ColorPalette.colors;
            ColorPalette.drawables = new ArrayList<>(colors.length);
            for (int i = 0; i < colors.length; i++) {
                int parsedColor = Color.parseColor(ColorPalette.colors[i]);
                List<Drawable> target = ColorPalette.drawables;
                if (target != null) {
                    target.add(new ColorDrawable(parsedColor));
                }
            }
        }
        // The modulo wraps rows around the palette; with 5 colors, for example, position 7 uses
        // color 2.
        container.setBackground(ColorPalette.drawables.get(position % ColorPalette.colors.length));
        viewHolder.fontText.setTextColor(activity.getResources().getColor(R.color.white));
        // Every row is reset to white first, because recycled holders may still carry the accent
        // color from an earlier selected row.
        if (selectedPosition == position) {
            viewHolder.fontText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }
        // Rows whose position is past the list size still get a background and a click handler but
        // no text or typeface.
        if (position < fontNames.size()) { // Check value of position with elements' size
            try (InputStream input = activity.getAssets().open("font/" + fontNames.get(position))) {
                // The parser reads the font's name table; an empty familyName makes the row show
                // the file name instead.
                FontNameParser fontNameParser = new FontNameParser(3);
                fontNameParser.fileReader = new ByteReader(input);
                fontNameParser.parseNameTable();
                fontNameParser.readNameRecords();
                String fontName = (String) fontNameParser.familyName;
                if (!"".equals(fontName)) {
                    viewHolder.fontText.setText(fontName);
                    viewHolder.fontText.setTypeface(
                            Typeface.createFromAsset(activity.getAssets(), "font/" + fontNames.get(position)));
                } else {
                    viewHolder.fontText.setText(fontNames.get(position));
                    viewHolder.fontText.setTypeface(
                            Typeface.createFromAsset(activity.getAssets(), "font/" + fontNames.get(position)));
                }
            } catch (IOException e) {
                // An IOException here means the name is not an asset, or the asset could not be
                // parsed, so the file name is shown before the external copy is tried.
                viewHolder.fontText.setText(fontNames.get(position));
                // Fonts that are not bundled as assets are read from the external font folder
                if (fontNames != null) {
                    String fontPath = activity.getExternalFilesDir(null) + File.separator + "font";
                    File fileD = new File(fontPath);
                    fileD.mkdirs();
                    String location = fileD.toString();
                    File fontFile = new File(location + "/" + fontNames.get(position));
                    // If the external file cannot be read or parsed, the row keeps the file name.
                    try (FileInputStream fis = new FileInputStream(fontFile)) {
                        FontNameParser fontNameParser = new FontNameParser(3);
                        fontNameParser.fileReader = new ByteReader(fis);
                        fontNameParser.parseNameTable();
                        fontNameParser.readNameRecords();
                        String fontName = (String) fontNameParser.familyName;
                        if (!"".equals(fontName)) {
                            viewHolder.fontText.setText(fontName);
                        } else {
                            viewHolder.fontText.setText(fontNames.get(position));
                        }
                    } catch (IOException e1) {
                        viewHolder.fontText.setText(fontNames.get(position));
                    }
                    // The typeface is set only when the file exists; if createFromFile throws, the
                    // row uses the default typeface.
                    if (fontFile.exists()) {
                        try {
                            viewHolder.fontText.setTypeface(Typeface.createFromFile(fontFile));
                        } catch (RuntimeException e1) {
                            viewHolder.fontText.setTypeface(Typeface.DEFAULT);
                        }
                    }
                }
                e.printStackTrace();
            }
        }
        // The lambda captures the position at bind time, so the callback gets the index the row
        // had when it was last bound.
        viewHolder.container.setOnClickListener(view -> {
            if (callback != null) {
                callback.invoke(fontNames, position, null, activity);
            }
        });
    }

    public final File[] getFontFiles() {
        return fontFiles;
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;
        public ConstraintLayout container;

        public FontViewHolder(View view) {
            super(view);
            fontText = (TextView) view.findViewById(R.id.txt_font);
            container = (ConstraintLayout) view.findViewById(R.id.parentView);
        }
    }
}
