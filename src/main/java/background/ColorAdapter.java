package background;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

/**
 * A row of colour swatches; the tapped one is framed and its colour goes to the listener.
 * selectedPosition -1 frames none.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    public final Context context;
    public final ItemClickListener listener;
    public int selectedPosition = -1;

    public ColorAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwatchHolder(SwatchHolder.frame(context));
    }

    @Override
    public void onBindViewHolder(@NonNull final SwatchHolder holder, int position) {
        holder.swatch.setBackgroundColor(COLORS[position]);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.a(COLORS[selectedPosition]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    /**
     * A 44dp frame (the selection mark) around a swatch view.
     */
    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public SwatchHolder(FrameLayout frame) {
            super(frame);
            swatch = frame.getChildAt(0);
        }

        public static FrameLayout frame(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            FrameLayout frame = new FrameLayout(context);
            int size = Math.round(44 * density), pad = Math.round(3 * density);
            frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            frame.setPadding(pad, pad, pad, pad);
            frame.addView(new View(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return frame;
        }
    }
}
