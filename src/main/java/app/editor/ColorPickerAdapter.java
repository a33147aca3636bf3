/*
 * Supplies a RecyclerView of colour swatches read from the bundled asset color_json.json. The
 * constructor parses each entry's "rgb" string into an int colour. Each bound row paints its inner
 * card with that colour, and the outer card turns white only at selectedPosition. Clicks on a row
 * go, with the adapter and the row's position, to a DispatchClickListener. The selection field is
 * public so other code can change it and rebind.
 */
package app.editor;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.thumbnail.DispatchClickListener;

import com.app.renlaria.thumbnailmaker.R;

import listeners.ItemClickListener;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parsed ARGB ints in file order; getItemCount and binding index this list directly, so the
     * adapter shows no rows when the asset can't be read or parsed.
     */
    public ArrayList<Integer> colors = new ArrayList<>();

    public final ItemClickListener listener;

    /**
     * -1 selects no row, since adapter positions start at 0.
     */
    public int selectedPosition;

    public ColorPickerAdapter(Activity activity, ItemClickListener itemClickListener) {
        // Opens the default shared preferences file; the result is not kept
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        colors = new ArrayList<>();
        this.listener = itemClickListener;
        this.selectedPosition = -1;
        try {
            String loadError;
            try {
                InputStream stream = activity.getAssets().open("color_json.json");
                // available() is taken as the whole file size, and a single read call fills the
                // buffer.
                byte[] bArr = new byte[stream.available()];
                stream.read(bArr);
                stream.close();
                Charset charset = Charsets.UTF_8;
                loadError = new String(bArr, charset);
            } catch (Throwable th) {
                th.printStackTrace();
                // An empty string makes the JSONObject constructor throw JSONException, which is
                // caught below, so an unreadable asset leaves colors empty instead of ending
                // construction.
                loadError = "";
            }
            JSONArray optJSONArray = new JSONObject(loadError).getJSONArray("colors");
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                // Color.parseColor takes strings such as "#FF0000" (giving 0xFFFF0000); entries
                // added before a later JSON error stay in the list.
                this.colors.add(Integer.valueOf(Color.parseColor(optJSONArray.getJSONObject(i).getString("rgb"))));
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder colorViewHolder, int i) {
        ColorViewHolder colorViewHolder2 = (ColorViewHolder) colorViewHolder;
        colorViewHolder2.colorPickerCard.setCardBackgroundColor(this.colors.get(i).intValue());
        // -1 is opaque white (0xFFFFFFFF) and 0 is fully transparent, so only the selected swatch
        // gets a white frame around its colour card.
        if (this.selectedPosition == i) {
            colorViewHolder2.layColorCard.setCardBackgroundColor(-1);
        } else {
            colorViewHolder2.layColorCard.setCardBackgroundColor(0);
        }

        // A new listener is made on every bind so it captures this row's current position i.
        colorViewHolder2.layColorCard.setOnClickListener(new DispatchClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_color, viewGroup, false);
        return new ColorViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }


    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        public CardView layColorCard;

        public CardView colorPickerCard;

        public ColorViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.layColor);
            this.layColorCard = (CardView) findViewById;
            View findViewById2 = view.findViewById(R.id.color_picker_view);
            this.colorPickerCard = (CardView) findViewById2;
        }
    }
}
