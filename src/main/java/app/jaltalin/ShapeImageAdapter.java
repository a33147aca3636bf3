/*
 * Lists shape images page by page in a RecyclerView with an optional loading footer, and on a tap
 * hands the activity a local mask file, downloading it first if it is missing. Callers append
 * pages with addItems and signal that more is coming with addLoadingItem, which adds an empty item
 * and sets showingProgress so the last row is drawn as a progress row. Taps follow the category
 * list's path: an existing file under cat/<id>/ goes straight to loadMask, and otherwise a
 * DownloadTask runs with a ShapeImageDownloadListener. The canDownload flag, shared with that
 * listener, lets only one download run at a time.
 */
package app.jaltalin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.StickerListC;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity;

import app.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;

public class ShapeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public ArrayList<StickerListC> items;
    /**
     * Cleared when a tap starts a download and set again by ShapeImageDownloadListener on either
     * outcome; while it is false, taps only show a wait message.
     */
    public boolean canDownload = true;
    /**
     * True while the last item is the empty footer added by addLoadingItem; getItemViewType reads
     * it to choose the progress layout, so whoever removes the footer must clear it, or the last
     * real item is drawn as a progress row.
     */
    public boolean showingProgress = false;
    /**
     * Loaded into every card's thumb view on bind.
     */
    public String placeholderUrl = "";

    public ShapeImageAdapter(Context c, String phUrl) {
        context = c;
        items = new ArrayList<>();
        placeholderUrl = phUrl;
        c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Notifies one insertion per item, each at the index it has just taken; an empty list changes
     * nothing.
     */
    public void addItems(ArrayList<StickerListC> postItems) {
        for (StickerListC item : postItems) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }

    }

    // Appends an empty item that is shown as the loading footer
    public void addLoadingItem() {
        // Set before the item is added, so the newly notified last row is bound with view type 1.
        showingProgress = true;

        // The empty item only holds the footer's place; its fields are not read, because type 1
        // rows are not bound.
        StickerListC item = new StickerListC();
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns 1 only for the footer row and 0 for every other row.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.item_st_shape_image, parent, false);
                holder = new ImageViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.item_progress, parent, false);
                holder = new LoadingViewHolder(v);
                break;
        }
        return holder;
    }

    // Last path segment of the URL without query or fragment
    public static String fileNameFromUrl(String url) {
        // For example, ".../shapes/heart.png#top" gives "heart.png"; if the string has no '/', the
        // whole input is kept.
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.split("\\?")[0].split("#")[0];
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fetched for every row, the footer included, but only type 0 rows use it.
        StickerListC item = items.get(position);

        int viewType = getItemViewType(position);

        if (viewType == 0) {
            ImageViewHolder vh = (ImageViewHolder) holder;

            // Each bind makes two Glide loads: the fixed placeholder into the thumb view, and this
            // item's thumbnail, built from the image base, thumb path and thumb name, into the
            // mask view.
            com.bumptech.glide.Glide.with(context).load(placeholderUrl).into(vh.thumb);
            com.bumptech.glide.Glide.with(context).load(AppMainApplication.imageUrl + AppMainApplication.thumbStickerUrl + item.getStThumb()).into(vh.mask);
            vh.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        File dir = context.getFilesDir();
                        // Each item gets its own folder, e.g. id 5 gives <filesDir>/cat/5/, which
                        // is also the download's target folder.
                        String dirPath = "/cat/" + item.getId() + "/";

                        File catDir = new File(dir, dirPath);

                        // The name comes from the same URL the download uses, and the same folder
                        // and name are passed to the download request, so later taps can find the
                        // file here and skip the network.
                        File file = new File(dir, dirPath + fileNameFromUrl(AppMainApplication.imageUrl + AppMainApplication.tempStickerUrl + item.getStImage()));

                        if (!file.exists()) {

                            ConnectivityManager cm =
                                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                            // A null active network counts as offline, so isConnected is only
                            // called when a network was returned.
                            boolean isConnected = cm.getActiveNetworkInfo() != null &&
                                    cm.getActiveNetworkInfo().isConnected();
                            if (isConnected) {

                                if (canDownload) {

                                    // Cleared before the download starts, so a second tap while it
                                    // runs only shows the wait message.
                                    canDownload = false;
                                    vh.progress.setVisibility(View.VISIBLE);

                                    String url = AppMainApplication.imageUrl + AppMainApplication.tempStickerUrl + item.getStImage();

                                    DownloadTask.DownloadRequest downReq = new DownloadTask.DownloadRequest(
                                            url,
                                            catDir.getPath(),
                                            fileNameFromUrl(AppMainApplication.imageUrl + AppMainApplication.tempStickerUrl + item.getStImage())
                                    );

                                    // The listener gets this row's progress bar and the expected
                                    // file, so it can hide the bar and load the mask when the
                                    // download ends.
                                    new DownloadTask(downReq).start(new ShapeImageDownloadListener(ShapeImageAdapter.this, vh.progress, file));

                                } else {
                                    Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            ((ObCShapeMainActivity) context).loadMask(file.getPath());

                        }

                    } catch (Exception e) {
                        // Any exception in the tap handling, including a failed cast of context to
                        // the activity, ends here and the user is asked to retry.
                        e.printStackTrace();
                        Toast.makeText(context, "Back and Retry!!", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 21 items whose last one is the footer, position 20 is the progress row
        // and positions 0 to 19 are cards.
        if (position == items.size() - 1 && showingProgress) {
            return 1;
        } else return 0;
    }

    /**
     * Holds the card that takes taps, the mask and thumb image views and the progress bar shown
     * while a download runs.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView mask, thumb;
        public ProgressBar progress;
        public CardView card;

        public ImageViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cv_category);

            mask = (ImageView) itemView.findViewById(R.id.frm_mask_animated);
            thumb = (ImageView) itemView.findViewById(R.id.img_thumb_st);
            progress = itemView.findViewById(R.id.progressBar1);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
