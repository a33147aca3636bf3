/*
 * Fills the swatch row from a caller-supplied list. Each swatch draws the drawable at
 * IndexedFlag.index through TileDrawable in REPEAT mode, and a tap hands that same drawable id to
 * PatternClickListener. The list is kept as given, not copied, so the count follows its current
 * size.
 */
package background;

import android.content.Context;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.model.IndexedFlag;
import jaltalin.TileDrawable;
import listener.PatternClickListener;

import java.util.ArrayList;

/**
 * Pattern swatches, each its tile (IndexedFlag.index, a drawable) repeated; the tapped tile's
 * drawable goes to the listener.
 */
public class PatternAdapter extends SwatchAdapter {
    public final ArrayList<IndexedFlag> tiles;
    public final PatternClickListener listener;

    public PatternAdapter(Context context, ArrayList<IndexedFlag> tiles, PatternClickListener listener) {
        super(context);
        this.tiles = tiles;
        this.listener = listener;
    }

    @Override
    protected void paint(View swatch, int position) {
        // A new TileDrawable is made on every bind.
        swatch.setBackground(new TileDrawable(ContextCompat.getDrawable(context, tiles.get(position).index), Shader.TileMode.REPEAT));
    }

    @Override
    protected void onPick(int position) {
        listener.onPatternClick(tiles.get(position).index);
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }
}
