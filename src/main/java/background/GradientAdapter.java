package background;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;

import listener.ItemClickListener;

/**
 * A row of gradient swatches; the tapped one is framed and its drawable goes to the listener.
 */
public class GradientAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public static final int[] GRADIENTS = {
            R.drawable.ob_cs_gradient_1, R.drawable.ob_cs_gradient_2, R.drawable.ob_cs_gradient_3,
            R.drawable.ob_cs_gradient_4, R.drawable.ob_cs_gradient_5, R.drawable.ob_cs_gradient_6};

    public final Context context;
    public final ItemClickListener listener;
    public int selectedPosition = -1;

    public GradientAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorAdapter.SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorAdapter.SwatchHolder(ColorAdapter.SwatchHolder.frame(context));
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorAdapter.SwatchHolder holder, int position) {
        holder.swatch.setBackgroundResource(GRADIENTS[position]);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.a(GRADIENTS[selectedPosition]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return GRADIENTS.length;
    }
}
