/*
 * Shows a list of background images in which a null entry stands for a progress row.
 * getItemViewType maps null to type 1 (progress_view) and any item to type 0
 * (background_image_listrow). Type-0 rows load the medium thumbnail with Glide, first at a tenth
 * of its size. The image is fit-centered, uses no_image as placeholder and error image, and
 * carries a version-code signature. Tapping a row builds a mode-0 ItemClickListener, which passes
 * the items list, the full-size URL and the activity to the public callback field. That field must
 * be set by the caller for taps to do anything.
 */
package app.renlaria.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;

import app.model.BackgroundItem;

import app.util2.SizeCacheKey;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import callback.ItemClickCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class BackgroundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The casts require imgDownload to be a RelativeLayout and main a LinearLayout in
     * background_image_listrow, or construction fails.
     */
    public final class ImageItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ProgressBar progressBar;
        public RelativeLayout imageLayout;
        public LinearLayout mainLayout;

        public ImageItemViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.downloadProgress);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.downloadProgress)");
            this.progressBar = (ProgressBar) findViewById;
            findViewById = view.findViewById(R.id.thumbnail_image);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.thumbnail_image)");
            this.image = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.imgDownload);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imgDownload)");
            this.imageLayout = (RelativeLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.main);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.main)");
            this.mainLayout = (LinearLayout) findViewById2;

        }
    }

    /**
     * Binds nothing; it only fills the slot of a null entry.
     */
    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            KotlinIntrinsics.checkNotNull(view);
        }
    }

    public Activity activity;
    /**
     * Not set by the constructor; ItemClickListener reads it on each row tap.
     */
    public ItemClickCallback<ArrayList<String>, Integer, String, Activity, String> callback;
    public ArrayList<BackgroundItem> items;

    /**
     * Keeps the caller's list reference itself, so later changes to that list show once the
     * adapter is notified.
     */
    public BackgroundListAdapter(Activity activity, ArrayList<BackgroundItem> category_list) {
        KotlinIntrinsics.checkNotNullParameter(category_list, "category_list");
        this.activity = activity;
        this.items = category_list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder imageItemViewHolder;
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than 0 gets the progress row, and getItemViewType only produces 0 or 1.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_image_listrow, parent, false);
            KotlinIntrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026e_listrow, parent, false)");
            imageItemViewHolder = new ImageItemViewHolder(view);
        } else {
            // parent serves as both the context source and the root, not attached, since
            // RecyclerView attaches item views itself.
            View view = ViewInflater.inflate2(parent, R.layout.progress_view, parent, false);
            imageItemViewHolder = new ProgressViewHolder(view);
        }
        return imageItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        // Type-1 rows need no binding, so only type 0 is handled.
        if (getItemViewType(position) == 0) {
            ((ImageItemViewHolder) holder).progressBar.setVisibility(View.GONE);

            AppMainApplication.AppCompanion companion = AppMainApplication.Companion;

            String largeImageUrl = "" + AppMainApplication.imageUrl + AppMainApplication.tempBackgroundUrl + items.get(position).getImage();
            String thumbImageUrl = "" + AppMainApplication.imageUrl + AppMainApplication.thumbBackgroundUrl + items.get(position).getMedium();

            ((ImageItemViewHolder) holder).imageLayout.setVisibility(View.GONE);
            // The request is tied to the activity's lifecycle. thumbnail(0.1f) first shows the
            // image at a tenth of the target size, for example 40x30 for a 400x300 view, until the
            // full load arrives.
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(thumbImageUrl).thumbnail(0.1f);
            BaseRequestOptions cacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The app's version code keys the cached thumbnails.
            int versionCode;
            try {
                PackageInfo packageInfo = companion.getInstance2().getPackageManager().getPackageInfo(companion.getInstance2().getPackageName(), 0);
                // On API 28 and above the long version code is narrowed to int. If the lookup
                // fails, -1 is used instead.
                versionCode = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = -1;
            }
            // The signature and fitCenter are chained onto the cache options, so all of them go
            // into the single apply call.
            BaseRequestOptions myOptions2 = ((RequestOptions) cacheOptions.signature(new SizeCacheKey(versionCode)));
            myOptions2 = myOptions2.fitCenter();

            // no_image serves as both placeholder and error image, so a row with a failed URL
            // shows that fallback rather than a recycled picture.
            requestBuilder.apply(((RequestOptions) myOptions2
                    .placeholder(R.drawable.no_image)).error(R.drawable.no_image)).into(((ImageItemViewHolder)
                    holder).image);

            ((ImageItemViewHolder) holder).mainLayout.setOnClickListener(new ItemClickListener(this, largeImageUrl));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify slots rather than items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields type 1. For example, a list [a, b, null] renders two image rows and
        // one progress row.
        return items.get(position) == null ? 1 : 0;
    }
}
