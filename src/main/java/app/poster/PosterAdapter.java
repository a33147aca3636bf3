/*
 * Binds a list of ImageModel entries to poster rows in a RecyclerView. Each bind loads the model's
 * URL into the row's image with Glide and shows a solid colour placeholder picked by position from
 * a palette shared through static ColorPalette fields. It also resizes the image through a reused
 * ConstraintSet so the aspect ratio matches the model's width and height. getItemViewType returns
 * 0 for every position, so create and bind only take the poster path, and the progress row is
 * built only for other view types. addItems appends to the list and redraws everything.
 */
package app.poster;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import f7.o6_2;

import app.model.ImageModel;
import app.thumbnail.ActionClickListener;
import util.ColorPalette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PairCallback<Integer, ImageModel> itemClickListener;

    /**
     * Shared by every bind; each bind first clones the row's current constraints into it, so
     * settings from the previous row do not carry over.
     */
    public final ConstraintSet constraintSet;

    /**
     * Holds the caller's list itself, not a copy, so addItems also grows the list the caller
     * passed in.
     */
    public ArrayList<ImageModel> items;

    public final class PosterViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ConstraintLayout parentLayout;

        public PosterViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.parentContsraint);
            o6_2.d(findViewById, "itemView.findViewById(R.id.parentContsraint)");
            this.parentLayout = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.imgSource);
            o6_2.d(findViewById2, "itemView.findViewById(R.id.imgSource)");
            this.imageView = (ImageView) findViewById2;
        }
    }

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PosterAdapter(ArrayList<ImageModel> arrayList) {
        o6_2.e(arrayList, "list");
        this.items = arrayList;
        this.constraintSet = new ConstraintSet();
    }

    public final void addItems(ArrayList<ImageModel> arrayList) {
        o6_2.e(arrayList, "list");
        this.items.addAll(arrayList);
        // Rebinds every row, not just the appended range: adding 10 items to 20 redraws all 30.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        o6_2.e(holder, "holder");
        if (holder.getItemViewType() == 0) {
            PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
            // A null entry is tolerated: the URL becomes null and both sizes print as null.
            ImageModel imageModel = this.items.get(position);
            String url = imageModel == null ? null : imageModel.getUrl();
            Log.e("data", o6_2.k("==", url));
            RequestBuilder<Drawable> request = Glide.with(posterViewHolder.itemView.getContext()).load(imageModel == null ? null : imageModel.getUrl());
            RequestOptions options = new RequestOptions();
            // Build the colour drawables once, lazily.
            List<Drawable> colorDrawable = ColorPalette.colorDrawables;
            // Because the list is static, the first bind in any adapter fills it and every later
            // bind reuses it; a null or empty list is rebuilt from colorCodes.
            if (colorDrawable == null || colorDrawable.size() == 0) {
                ColorPalette.colorDrawables = new ArrayList<>(ColorPalette.colorCodes.length);
                int length = ColorPalette.colorCodes.length;
                for (int index = 0; index < length; index++) {
                    int parseColor = Color.parseColor(ColorPalette.colorCodes[index]);
                    List<Drawable> colorDrawable2 = ColorPalette.colorDrawables;
                    if (colorDrawable2 != null) {
                        colorDrawable2.add(new ColorDrawable(parseColor));
                    }
                }
            }
            List<Drawable> colorDrawable3 = ColorPalette.colorDrawables;
            o6_2.c(colorDrawable3);
            // Placeholders cycle through the palette by position: with 8 colour codes, position 10
            // gets the third colour (10 % 8 = 2).
            request.apply(options.placeholder(colorDrawable3.get(position % ColorPalette.colorCodes.length))).into(posterViewHolder.imageView);
            StringBuilder sizeBuilder = new StringBuilder();
            sizeBuilder.append("");
            sizeBuilder.append(imageModel == null ? null : Integer.valueOf(imageModel.getWidth()));
            sizeBuilder.append(':');
            sizeBuilder.append(imageModel == null ? null : Integer.valueOf(imageModel.getHeight()));
            String sizeText = sizeBuilder.toString();
            Log.e("data", sizeText);
            // Gives a ratio string such as "1080:1920" for a 1080 by 1920 model, which
            // setDimensionRatio applies as width:height to the image view.
            String format = String.format("%s:%s", Arrays.copyOf(new Object[]{String.valueOf(imageModel == null ? null : Integer.valueOf(imageModel.getWidth())), String.valueOf(imageModel == null ? null : Integer.valueOf(imageModel.getHeight()))}, 2));
            o6_2.d(format, "format(format, *args)");
            // Clone, change and apply must run in this order; applying without the clone would
            // push the previous row's constraints onto this row.
            this.constraintSet.clone(posterViewHolder.parentLayout);
            this.constraintSet.setDimensionRatio(posterViewHolder.imageView.getId(), format);
            this.constraintSet.applyTo(posterViewHolder.parentLayout);
            // A fresh listener per bind captures this bind's position and model; rows rebound
            // after addItems get current values.
            posterViewHolder.itemView.setOnClickListener(new ActionClickListener(this, position, imageModel));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        o6_2.e(parent, "parent");
        // Only type 0 gets a poster row; any other type falls through to the progress row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_poster, parent, false);
            o6_2.d(inflate, "from(parent.context).inf…ow_poster, parent, false)");
            return new PosterViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
        o6_2.d(inflate2, "from(parent.context)\n   …ress_view, parent, false)");
        return new ProgressViewHolder(inflate2);
    }
}
