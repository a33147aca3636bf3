package app.callbacks;

import android.os.Handler;

import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;

import app.model.ImageModel;
import app.poster.PairCallback;

// Represents a callback to handle the waiting and downloading of image models
public final class WaitDialogCallback implements PairCallback {
    public final SearchBackgroundActivity activity;

    // Constructor that takes in an instance of the SearchBackgroundActivity class
    public WaitDialogCallback(SearchBackgroundActivity searchBackgroundActivity) {

        this.activity = searchBackgroundActivity;
    }


    /**
     * The first argument is ignored, and item must be an ImageModel. The wait dialog is shown
     * first, then the load is posted to the main looper and runs 100 ms later.
     */
    @Override
    public void accept(Object obj, Object item) {
        ImageModel imageModel = (ImageModel) item;
        this.activity.progressDialog.showProgressDialog(this.activity, "Please Wait...");
        Handler handler = new Handler(this.activity.getMainLooper());
        SearchBackgroundActivity searchBackgroundActivity = this.activity;
        handler.postDelayed(new ConnectionCheckTask(searchBackgroundActivity, imageModel), 100);
    }
}
