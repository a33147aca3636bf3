/*
 * Shows a grid of saved thumbnails, loading each with Glide from a Uri list on Android 10 and
 * later or from a File array below it. getItemCount and onBindViewHolder make the same API-level
 * check. Each constructor fills only one of the two sources, so the one used must match the
 * device's API level. Every bound row gets two ImageClickListener instances, kind 0 on the image
 * and kind 1 on the delete button, which pass the row position to itemClickListener or
 * itemActionListener.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;
import app.listener.PositionCallback;
import app.listener.QuadCallback;
import intrinsics.KotlinIntrinsics;
import java.io.File;
import java.util.ArrayList;

public final class ThumbnailAdapter2 extends RecyclerView.Adapter {
    /**
     * Receives image taps as (position, null); if it stays null, taps are ignored.
     */
    public PositionCallback itemClickListener;
    /**
     * Receives delete-button taps as (null, position, "", context); if it stays null, taps are
     * ignored.
     */
    public QuadCallback<ArrayList<String>, Integer, String, Context> itemActionListener;
    public Context context;
    public ArrayList<Uri> uriList;
    public File[] fileArray;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        KotlinIntrinsics.checkNotNullParameter(viewHolder, "holder");
        // The image view's id is set to the row position, so the id changes whenever the view is
        // rebound to another row.
        viewHolder.imageView.setId(position);
        viewHolder.deleteButton.setVisibility(0);
        RequestBuilder<Drawable> request;
        RequestOptions options;
        // from Android 10 on the thumbnails come as content URIs and cannot be deleted here
        if (Build.VERSION.SDK_INT >= 29) {
            viewHolder.deleteButton.setVisibility(8);
            RequestManager requestManager = Glide.with(context);
            ArrayList<Uri> uriList = this.uriList;
            KotlinIntrinsics.checkNotNull(uriList);
            Uri uri = uriList.get(position);
            // thumbnail(0.1F) shows a copy at a tenth of the size while the full image loads.
            request = requestManager.asDrawable().load(uri).thumbnail(0.1F);
            options = new RequestOptions();
        } else {
            viewHolder.deleteButton.setVisibility(0);
            RequestManager requestManager = Glide.with(context);
            File[] fileArray = this.fileArray;
            KotlinIntrinsics.checkNotNull(fileArray);
            File file = fileArray[position];
            request = requestManager.asDrawable().load(file).thumbnail(0.1F);
            options = new RequestOptions();
        }
        // The button's word sits in the same box, which shows and hides with the button.
        ((View) viewHolder.deleteButton.getParent()).setVisibility(viewHolder.deleteButton.getVisibility());
        // centerCrop fills the image view, and the no_image drawable shows both while loading and
        // when the load fails.
        request.apply(options.centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image)).into(viewHolder.imageView);
        // The listeners are recreated on every bind so they carry the row's current position.
        viewHolder.imageView.setOnClickListener(new ImageClickListener(this, position, 0));
        viewHolder.deleteButton.setOnClickListener(new ImageClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_itemthumbs, parent, false);
        KotlinIntrinsics.checkNotNullExpressionValue(view, "view");
        return new ThumbnailViewHolder(view);
    }

    /**
     * Uri-backed adapter for API 29 and up; fileArray stays null.
     */
    public ThumbnailAdapter2(Context context, ArrayList<Uri> uriList, int mode) {
        this.context = context;
        this.uriList = uriList;
    }

    /**
     * File-backed adapter for API levels below 29; uriList stays null.
     */
    public ThumbnailAdapter2(Context context, File[] fileArray, int mode) {
        this.context = context;
        this.fileArray = fileArray;
    }

    @Override
    public int getItemCount() {
        int size;
        if (Build.VERSION.SDK_INT >= 29) {
            ArrayList<Uri> uriList = this.uriList;
            KotlinIntrinsics.checkNotNull(uriList);
            size = uriList.size();
        } else {
            File[] fileArray = this.fileArray;
            // Only the File source has a null fallback: a null array counts as zero rows, while
            // the Uri list must be set on API 29 and up.
            if (fileArray == null) {
                size = 0;
            } else {
                KotlinIntrinsics.checkNotNull(fileArray);
                size = fileArray.length;
            }
        }
        return size;
    }

    @Override
    public long getItemId(int position) {
        // Keeps the base behavior, which returns RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteButton;

        /**
         * Finds the thumbnail image and the delete icon by id in the inflated grid_itemthumbs
         * layout; the icon's parent is the box that onBindViewHolder shows or hides along with it.
         */
        public ThumbnailViewHolder(View view) {
            super(view);
            View image = view.findViewById(R.id.image);
            KotlinIntrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.image)");
            imageView = (ImageView) image;
            View delete = view.findViewById(R.id.imgDeletePoster);
            KotlinIntrinsics.checkNotNullExpressionValue(delete, "itemView.findViewById(R.id.imgDeletePoster)");
            deleteButton = (ImageView) delete;
        }
    }
}
