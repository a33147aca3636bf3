/*
 * Shows category shape thumbnails in a RecyclerView and, when one is tapped, hands the activity a
 * local mask file, downloading it first if needed. A tap looks for the file under cat/<id>/ in the
 * app files directory. If it is there, its path goes straight to loadMask; otherwise a
 * DownloadTask is started with a CategoryDownloadListener. The canDownload flag is shared with
 * that listener and allows one download at a time: the click clears it and either listener
 * callback sets it again.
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

import app.renlaria.adapter.ProgressImageLoader;

import app.model.StickerListC;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity;

import app.download.DownloadTask;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class CategoryShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an ObCShapeMainActivity, since the click handler and the download listener both cast
     * it to call loadMask; the listener also uses it for toasts.
     */
    public final Context context;
    public ArrayList<StickerListC> items;
    /**
     * Cleared when a download starts and set again by CategoryDownloadListener on success or
     * error; while it is false, further taps only show a wait message.
     */
    public boolean canDownload = true;

    public CategoryShapeAdapter(Context c) {
        context = c;
        items = new ArrayList<>();
        c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 would build the progress row, but getItemViewType returns 0 for every position,
        // so only shape cards are created here.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.item_st_shape, parent, false);
                holder = new CategoryViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.item_progress, parent, false);
                holder = new ProgressViewHolder(v);
                break;
        }
        return holder;
    }

    // Last path segment of the URL without query or fragment
    public static String fileNameFromUrl(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.split("\\?")[0].split("#")[0];
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The click handler captures this item, so each card acts on the item it was bound to.
        StickerListC item = items.get(position);

        int viewType = getItemViewType(position);

        if (viewType == 0) {
            RequestOptions requestOptions = new RequestOptions()

                    .fitCenter()

                    .priority(com.bumptech.glide.Priority.HIGH);

            CategoryViewHolder vh = (CategoryViewHolder) holder;


            ProgressImageLoader PIL = new ProgressImageLoader(vh.mask, vh.progress);
            // The thumbnail URL joins the image base, the thumb path and the item's thumb name
            // with no separators added.
            PIL.loadImage(AppMainApplication.imageUrl + AppMainApplication.thumbStickerUrl + item.getStThumb(), requestOptions);

            vh.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        File dir = context.getFilesDir();
                        // Each item gets its own folder in the app files directory, e.g. id 5
                        // gives <filesDir>/cat/5/, which is also passed as the download's target
                        // folder.
                        String dirPath = "/cat/" + item.getId() + "/";

                        File catDir = new File(dir, dirPath);

                        // Whether this file exists decides between loading straight away and
                        // downloading; its name is the last URL segment ending in the item's image
                        // name.
                        File file = new File(dir, dirPath + fileNameFromUrl(AppMainApplication.imageUrl + AppMainApplication.thumbStickerUrl + item.getStImage()));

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
                                    // runs falls through to the wait message.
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
                                    new DownloadTask(downReq).start(new CategoryDownloadListener(CategoryShapeAdapter.this, vh.progress, file));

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
                        // Any exception in the tap handling, including a failed cast of context,
                        // ends here and the user is asked to retry.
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
        // Both branches return 0, so every row, the last one included, is a shape card.
        if (position == items.size() - 1) {
            return 0;
        } else return 0;
    }

    /**
     * Holds the card that takes taps, the mask view that receives the thumbnail and the progress
     * bar shown during a download.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView mask;
        public ProgressBar progress;
        public CardView card;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cv_category);

            ImageView thumb;
            mask = (ImageView) itemView.findViewById(R.id.frm_mask_animated);
            thumb = (ImageView) itemView.findViewById(R.id.img_thumb_st);
            progress = itemView.findViewById(R.id.progressBar1);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
