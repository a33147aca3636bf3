/*
 * Shows poster templates in a grid using one adapter layout. Each bind reshapes the card to the
 * poster's own aspect ratio with a ConstraintSet. Rows 0 to 4 then load a centre-cropped thumbnail
 * through ProgressImageLoader, and rows from 5 on become see-more tiles. Thumbnail taps go to
 * ActionClickListener with the holder and position, and see-more taps go to DispatchClickListener
 * with the position. Both listeners receive this adapter itself.
 */
package app.renlaria.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;

import app.model.AppInfo;
import app.model.AppInfoHolder;
import app.model.Poster;

import app.thumbnail.ActionClickListener;
import app.thumbnail.DispatchClickListener;

import app.callback.SelectionCallback;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class PosterAdapter extends RecyclerView.Adapter {

    public final ArrayList<Poster> posters;
    public SelectionCallback callback;
    public Context context;

    /**
     * The casts require the adapter layout to hold a CardView at cardView, a ConstraintLayout at
     * constraint, ImageViews at imageView, img_pro and img_free, a ProgressBar at progressBar1 and
     * a RelativeLayout at rl_see_more. nameTextView and ratingTextView are looked up but not
     * stored.
     */
    public final class PosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardView;
        public ConstraintLayout constraintLayout;
        public ImageView thumbnail;
        public ImageView proImage;
        public ImageView freeImage;
        public ProgressBar progressBar;
        public RelativeLayout moreLayout;

        @Override
        public void onClick(View v) {
            KotlinIntrinsics.checkNotNullParameter(v, "v");
        }

        public PosterViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            View findViewById = view.findViewById(R.id.cardView);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cardView)");
            this.cardView = (CardView) findViewById;
            findViewById = view.findViewById(R.id.constraint);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.constraint)");
            this.constraintLayout = (ConstraintLayout) findViewById;
            findViewById = view.findViewById(R.id.imageView);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageView)");
            this.thumbnail = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.img_pro);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_pro)");
            this.proImage = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.img_free);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_free)");
            this.freeImage = (ImageView) findViewById;
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            KotlinIntrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.nameTextView)");

            TextView ratingTextView = (TextView) view.findViewById(R.id.ratingTextView);
            KotlinIntrinsics.checkNotNullExpressionValue(ratingTextView, "itemView.findViewById(R.id.ratingTextView)");
            findViewById = view.findViewById(R.id.progressBar1);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.progressBar1)");
            this.progressBar = (ProgressBar) findViewById;
            findViewById = view.findViewById(R.id.rl_see_more);
            KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.rl_see_more)");
            this.moreLayout = (RelativeLayout) findViewById;
        }

    }

    /**
     * Keeps the caller's poster list reference, so later changes to it show once the adapter is
     * notified.
     */
    public PosterAdapter(@NonNull Context context, int resId, boolean seeMoreAction, boolean lockAction, @NonNull ArrayList<Poster> posterThumbFulls, @NonNull String ratio, SelectionCallback callback) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(posterThumbFulls, "posterThumbFulls");
        KotlinIntrinsics.checkNotNullParameter(ratio, "ratio");
        this.context = context;
        this.posters = posterThumbFulls;
        this.callback = callback;
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        KotlinIntrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(appContext)");

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored and getItemViewType only yields the default type, so every row uses
        // R.layout.adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
        KotlinIntrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026t.adapter, parent, false)");
        return new PosterViewHolder(view);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        // clone copies the layout's current constraints, setDimensionRatio replaces only the
        // card's ratio, and applyTo writes them back. The poster's ratio string is passed as-is,
        // so it must be in ConstraintLayout's ratio form, such as "16:9" or "1:1". That ratio
        // takes effect on a side of the card sized as match-constraint.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(((PosterViewHolder) holder).constraintLayout);
        constraintSet.setDimensionRatio(((PosterViewHolder) holder).cardView.getId(), this.posters.get(position).getRatio());
        constraintSet.applyTo(((PosterViewHolder) holder).constraintLayout);

        AppInfo appInfo = AppInfoHolder.appInfo;
        boolean withAds = KotlinIntrinsics.areEqual(appInfo == null ? null : appInfo.getAdsType(), "4");
        ((PosterViewHolder) holder).proImage.setVisibility(View.GONE);
        ((PosterViewHolder) holder).freeImage.setVisibility(View.GONE);

        // Both badges are hidden on every bind before this branch. Rows 0 to 4 show images and
        // rows from index 5 show the see-more tile. For example, with 7 posters, positions 5 and 6
        // are passed to DispatchClickListener.
        if (position > 4) {
            ((PosterViewHolder) holder).proImage.setVisibility(View.GONE);
            ((PosterViewHolder) holder).freeImage.setVisibility(View.GONE);
            ((PosterViewHolder) holder).thumbnail.setVisibility(View.INVISIBLE);
            ((PosterViewHolder) holder).moreLayout.setVisibility(View.VISIBLE);
            ((PosterViewHolder) holder).moreLayout.setOnClickListener(new DispatchClickListener(this, position));
        } else {
            ((PosterViewHolder) holder).thumbnail.setVisibility(View.VISIBLE);
            ((PosterViewHolder) holder).moreLayout.setVisibility(View.GONE);

            // centerCrop fills the reshaped card, and HIGH priority asks Glide to schedule these
            // thumbnails ahead of lower-priority requests.
            BaseRequestOptions myOptions = ((RequestOptions) new RequestOptions().centerCrop()).priority(Priority.HIGH);
            KotlinIntrinsics.checkNotNullExpressionValue(myOptions, "RequestOptions()\n       \u2026 .priority(Priority.HIGH)");
            RequestOptions requestOptions = (RequestOptions) myOptions;

            // A new loader is made on each bind and paired with this row's ImageView and progress
            // bar.
            ProgressImageLoader loader = new ProgressImageLoader(((PosterViewHolder) holder).thumbnail, ((PosterViewHolder) holder).progressBar);
            AppMainApplication.AppCompanion companion = AppMainApplication.Companion;

            // Template thumbnails come from under thumbTemplateUrl, while the background adapters
            // use thumbBackgroundUrl.
            loader.loadImage("" + AppMainApplication.imageUrl + AppMainApplication.thumbTemplateUrl + posters.get(position).getPostThumb(), requestOptions);
            ((PosterViewHolder) holder).thumbnail.setOnClickListener(new ActionClickListener(this, (PosterViewHolder) holder, position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts see-more rows too.
        return posters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to RecyclerView's default, which returns 0 for every position.
        return super.getItemViewType(position);
    }
}
