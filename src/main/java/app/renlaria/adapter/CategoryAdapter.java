/*
 * Lists category names as cards and tracks one selected index, which starts at 0. A tap records
 * that position and rebinds every row through notifyDataSetChanged, so the old highlight clears
 * and the new one appears. When spanCount is 0, the tap also asks the hosting
 * BackgroundForEditActivity to apply that category's image.
 */
package app.renlaria.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;

import app.model.ThumbBackground;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;

import androidx.core.content.ContextCompat;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<ThumbBackground> categories;
    public Activity activity;
    public int spanCount;
    /**
     * Index of the highlighted card. At 0 the first category is highlighted before any tap.
     */
    public int selectedIndex = 0;

    /**
     * nameText is found through the passed view and cardView through itemView, which super sets to
     * that same view.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CardView cardView;
        public CategoryViewHolder(View view) {
            super(view);
            {
                this.nameText = view.findViewById(R.id.txt_cat_name);
                View findViewById = itemView.findViewById(R.id.cv_category);
                KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cv_category)");
                this.cardView = (CardView) findViewById;

            }
        }
    }

    /**
     * spanCount acts only as a mode flag here: 0 makes a tap apply the background, and any other
     * value only selects.
     */
    public CategoryAdapter(Activity activity, ArrayList<ThumbBackground> category_list, int spanCount) {
        KotlinIntrinsics.checkNotNullParameter(category_list, "category_list");
        this.activity = activity;
        this.categories = category_list;
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_name, parent, false);
        KotlinIntrinsics.checkNotNullExpressionValue(view, "view");
        return new CategoryViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        ((CategoryViewHolder) holder).nameText.setText(categories.get(position).getCatName());

        ((CategoryViewHolder) holder).cardView.setOnClickListener(view -> {
            // as the app's click dispatcher does for a category: select it, and in list mode (0)
            // show its backgrounds
            selectedIndex = position;
            // A full rebind is needed because both the previously selected card and the newly
            // selected one change colour.
            notifyDataSetChanged();
            // In this mode the activity must be a BackgroundForEditActivity, or the cast throws.
            if (spanCount == 0) {
                ((BackgroundForEditActivity) activity).applyBackground(categories.get(position).getImage());
            }
        });
        // Both branches set the colour on every bind, so a recycled card never keeps a stale
        // highlight.
        if (selectedIndex == position) {
            ((CategoryViewHolder) holder).cardView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
        } else {
            ((CategoryViewHolder) holder).cardView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
        ((CategoryViewHolder) holder).nameText.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
