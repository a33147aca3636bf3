package background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.IndexedFlag;
import jaltalin.TileDrawable;
import listener.PatternClickListener;

import java.util.ArrayList;

/**
 * A row of pattern swatches, each its tile (IndexedFlag.index, a drawable) repeated; the tapped
 * one is framed and its drawable goes to the listener.
 */
public class PatternAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public final Context context;
    public final ArrayList<IndexedFlag> tiles;
    public final PatternClickListener listener;
    public int selectedPosition = -1;

    public PatternAdapter(Context context, ArrayList<IndexedFlag> tiles, PatternClickListener listener) {
        this.context = context;
        this.tiles = tiles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorAdapter.SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorAdapter.SwatchHolder(ColorAdapter.SwatchHolder.frame(context));
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorAdapter.SwatchHolder holder, int position) {
        holder.swatch.setBackground(new TileDrawable(ContextCompat.getDrawable(context, tiles.get(position).index), Shader.TileMode.REPEAT));
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onPatternClick(tiles.get(selectedPosition).index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }
}
