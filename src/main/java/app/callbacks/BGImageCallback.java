/*
 * When the load-more delay elapses, posts a task built from the activity's SnapAdapter to the
 * current thread's looper, then posts a task built from the activity itself to the main looper
 * three seconds later.
 */
package app.callbacks;

import android.os.Handler;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;

import app.listener.LoadMoreListener;

import intrinsics.KotlinIntrinsics;
import app.renlaria.adapter.SnapAdapter;

public final class BGImageCallback implements LoadMoreListener {

    public final BGImageActivity activity;

    public BGImageCallback(BGImageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDelayElapsed() {

        SnapAdapter adapter = this.activity.sessionHelper;
        // Throws if sessionHelper is null, before either task is posted.
        KotlinIntrinsics.checkNotNull(adapter);

        new Handler().post(new androidx.emoji2.text.l_2(adapter));
        new Handler(this.activity.getMainLooper()).postDelayed(new androidx.emoji2.text.l_2(this.activity), 3000L);
    }
}
