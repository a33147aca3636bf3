/*
 * Feeds a RecyclerView of background images and picks one of three row layouts from the pager and
 * compact flags. Binding shows the first five entries as Glide-loaded medium thumbnails. Every
 * later row becomes a see-more tile that reports its position to the SelectionCallback. Each
 * thumbnail load first puts a GlideLoadProgressListenerAlt into ProgressAppGlideModule's shared
 * URL-keyed map, so the progress bar in the same row can follow the download. Tapping a thumbnail
 * hands the full-size image URL to an ActionClickListener.
 */
package app.renlaria.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.templateAdapter.ProgressAppGlideModule;

import app.model.BackgroundItem;
import app.util2.GlideLoadProgressListenerAlt;
import app.util2.ImageProgressHolder;
import app.util2.SizeCacheKey;

import callback.ItemClickCallback;
import app.callback.SelectionCallback;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;
import java.util.HashMap;

public final class BackgroundImageAdapter extends RecyclerView.Adapter {
    public ItemClickCallback<ArrayList<String>, Integer, String, Activity, String> selectionCallback;
    public final ArrayList<BackgroundItem> backgroundImages;
    public final boolean compact;
    public final int limit;
    public Context context;
    /**
     * When pager is true, compact has no effect on the layout choice.
     */
    public final boolean pager;
    /**
     * Receives the position of a tapped see-more tile.
     */
    public SelectionCallback listener;
    public int selectedPosition;

    public BackgroundImageAdapter(Context context, boolean compact, boolean pager, ArrayList<BackgroundItem> backgroundImages, int selectedPosition, int limit, SelectionCallback listener) {
        this.context = context;
        this.compact = compact;
        this.pager = pager;
        this.backgroundImages = backgroundImages;
        this.selectedPosition = selectedPosition;
        this.limit = limit;
        this.listener =listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (pager) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pager, parent, false);
        } else {
            if (compact) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vertical, parent, false);
            }
        }
        return new ImageViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        Priority high = Priority.HIGH;
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        BackgroundItem item = backgroundImages.get(position);
        // Rows 0 to 4 get thumbnails and every row from index 5 becomes a see-more tile. For
        // example, with 8 items, rows 5, 6 and 7 show the tile and call onSelected with 5, 6 or 7.
        // Both branches set the visibility of thumbnail and moreLayout because holders are
        // recycled across positions.
        if (position > 4) {
            ((ImageViewHolder) holder).proImage.setVisibility(View.GONE);
            ((ImageViewHolder) holder).thumbnail.setVisibility(View.INVISIBLE);
            ((ImageViewHolder) holder).moreLayout.setVisibility(View.VISIBLE);
            ((ImageViewHolder) holder).moreLayout.setOnClickListener(view -> listener.onSelected(position));
        } else {
            ((ImageViewHolder) holder).thumbnail.setVisibility(View.VISIBLE);
            ((ImageViewHolder) holder).moreLayout.setVisibility(View.GONE);

            RequestOptions requestOptions = new RequestOptions();

            BaseRequestOptions myOptions2 = requestOptions.priority(high);
            KotlinIntrinsics.checkNotNullExpressionValue(myOptions2, "{\n                Reques\u2026ority.HIGH)\n            }");
            RequestOptions requestOptions1 = (RequestOptions) myOptions2;
            AppMainApplication.AppCompanion companion = AppMainApplication.Companion;

            // The tap target uses the full image (tempBackgroundUrl plus getImage), while the grid
            // loads the medium file (thumbBackgroundUrl plus getMedium). Both start with the
            // shared imageUrl base.
            String largeImageUrl = "" + AppMainApplication.imageUrl + AppMainApplication.tempBackgroundUrl + item.getImage();
            String thumbImageUrl = "" + AppMainApplication.imageUrl + AppMainApplication.thumbBackgroundUrl + item.getMedium();

            // Pairs this row's ImageView and progress bar, so the registered listener and the
            // final into call target the same views.
            ImageProgressHolder imageProgressHolder = new ImageProgressHolder(((ImageViewHolder) holder).thumbnail, ((ImageViewHolder) holder).progressBar);

            if (thumbImageUrl != null) {
                // findViewById gives null when the inflated layout has no progressBar1 view, so
                // the bar is shown only if it exists.
                if (((ImageViewHolder) holder).progressBar != null) {
                    ((ImageViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                }

                // The same listener object is stored in the module's map and attached to the
                // request below. Keyed by URL, two rows with the same thumbnail URL leave only the
                // last bound row's listener in the map.
                GlideLoadProgressListenerAlt listener = new GlideLoadProgressListenerAlt(thumbImageUrl, imageProgressHolder);
                KotlinIntrinsics.checkNotNullParameter(
                        thumbImageUrl,
                        "url"
                );
                KotlinIntrinsics.checkNotNullParameter(
                        listener,
                        "listener"
                );
                // Registers the progress listener for this URL before the load starts.
                ((HashMap) ProgressAppGlideModule.CacheHolder.objects).put(thumbImageUrl, listener);
                KotlinIntrinsics.checkNotNull(
                        ((ImageViewHolder) holder).thumbnail
                );
                // Glide is bound to the thumbnail view's context, and the drawable fades in with a
                // crossfade.
                RequestBuilder<Drawable> requestBuilder = Glide.with(((ImageViewHolder) holder).thumbnail.getContext()).asDrawable().load(thumbImageUrl).transition(DrawableTransitionOptions.withCrossFade());
                // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed
                // result on disk.
                BaseRequestOptions cacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // The app's version code keys the cached thumbnails.
                int versionCode;
                try {
                    PackageInfo packageInfo = companion.getInstance2().getPackageManager().getPackageInfo(companion.getInstance2().getPackageName(), 0);
                    // getLongVersionCode exists only from API 28, and its long is narrowed to int.
                    // Older releases read the int versionCode field.
                    versionCode = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // If the package lookup fails, loading still goes ahead, with -1 as the
                    // signature value.
                    versionCode = -1;
                }
                // Glide replaces any earlier request on the same ImageView when into is called, so
                // a recycled row stops showing the previous item's load.
                requestBuilder.apply(cacheOptions.signature(new SizeCacheKey(versionCode)))
                        .listener(listener).into(imageProgressHolder.imageView);
            }

            ((ImageViewHolder) holder).thumbnail.setOnClickListener(new ActionClickListener(this, largeImageUrl));
        }
    }

    /**
     * findViewById leaves a field null when the inflated layout lacks that id. The name and rating
     * views are looked up but not kept.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public ImageView proImage;
        public RelativeLayout moreLayout;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            TextView nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            TextView ratingTextView = (TextView) itemView.findViewById(R.id.ratingTextView);
            progressBar = itemView.findViewById(R.id.progressBar1);
            proImage = itemView.findViewById(R.id.img_pro);
            moreLayout = itemView.findViewById(R.id.rl_see_more);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those shown as see-more tiles.
        return backgroundImages.size();
    }

}
