/*
 * Base of the colour, gradient and pattern rows. Each item is a 44dp square frame with 3dp padding
 * around one child view; the subclass paints that child and reports taps. The selected frame is
 * painted yellow, so its padding shows as a border around the swatch. A tap stores the new
 * position, rebinds every item to move the border, then calls onPick.
 */
package background;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of 44dp swatches; the tapped one is framed (selectedPosition, -1 frames none) and
 * reported through onPick.
 */
public abstract class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchHolder> {
    public final Context context;
    public int selectedPosition = -1;

    protected SwatchAdapter(Context context) {
        this.context = context;
    }

    /** Paints the swatch of position. */
    protected abstract void paint(View swatch, int position);

    /** Reports the tapped position. */
    protected abstract void onPick(int position);

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        // At density 2.0 this gives 88 px squares with 6 px padding; rounding keeps them whole
        // pixels.
        int size = Math.round(44 * density), pad = Math.round(3 * density);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(new View(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new SwatchHolder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull final SwatchHolder holder, int position) {
        paint(holder.swatch, position);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at tap time, because the position passed to
                // onBindViewHolder can be stale once the list changes.
                selectedPosition = holder.getAdapterPosition();
                // Rebinding all items clears the old yellow border and draws the new one.
                notifyDataSetChanged();
                onPick(selectedPosition);
            }
        });
    }

    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public SwatchHolder(FrameLayout frame) {
            super(frame);
            swatch = frame.getChildAt(0);
        }
    }
}
