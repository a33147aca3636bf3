/*
 * Shows a list of category cards. Position 0 is a fixed "ALL POST" entry, and every later position
 * is a PosterTemplate labelled with its text. The card at selectedPosition is drawn in the accent
 * color and every other card in the primary color, with white labels throughout. Click listeners
 * get the adapter and position, and the template too for real categories.
 */
package app.renlaria.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;

import app.model.PosterTemplate;

import app.thumbnail.DispatchClickListener;
import app.thumbnail.ActionClickListener;

import java.util.ArrayList;

public final class MenuAdapter extends RecyclerView.Adapter {
    public final ArrayList<Object> menuList;
    public final Context context;
    /**
     * Starts at 0, so "ALL POST" is highlighted first; binding only compares against this field,
     * so a new value shows once the affected rows are rebound.
     */
    public int selectedPosition;
    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CardView cardView;

        public MenuViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.menuText);
            this.titleText = (TextView) found;
            found = view.findViewById(R.id.cardView);
            this.cardView = (CardView) found;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;

        // The first entry shows every post
        if (position == 0) {
            // Entry 0 of menuList is never read, yet it is still counted, so the list needs a
            // placeholder there: three templates need a list of four entries.
            viewHolder.titleText.setText("ALL POST");
            viewHolder.itemView.setOnClickListener(new DispatchClickListener(this, position));
        }
        else {
            // Every entry from index 1 on must be a PosterTemplate, or this cast throws.
            PosterTemplate menu = (PosterTemplate) menuList.get(position);
            viewHolder.titleText.setText(menu.text);
            viewHolder.itemView.setOnClickListener(new ActionClickListener(this, position, menu));
        }
        CardView cardView = viewHolder.cardView;
        Resources res;
        if (this.selectedPosition == position) {
            res = this.context.getResources();
            cardView.setCardBackgroundColor(res.getColor(R.color.colorAccent));
        } else {
            cardView = viewHolder.cardView;
            res = this.context.getResources();
            cardView.setCardBackgroundColor(res.getColor(R.color.colorPrimary));
        }

        Resources resources = this.context.getResources();

        viewHolder.titleText.setTextColor(resources.getColor(R.color.white));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuViewHolder obj;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list_item, parent, false);
        obj = new MenuViewHolder(view);
        return obj;
    }


    @Override
    public int getItemCount() {
       // A null list shows no rows instead of throwing.
       return menuList == null ? 0 : menuList.size();
    }

    public  MenuAdapter(ArrayList<Object> menuList,  Activity context) {
            super();
            this.menuList = menuList;
            // Activity is a Context, so this stores the same reference; binding reads colors
            // through it, so it must not be null by then.
            this.context = context != null ? (Context) context : null;
            this.selectedPosition = 0;
        }



}
