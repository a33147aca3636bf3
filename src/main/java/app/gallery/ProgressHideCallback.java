/*
 * Load-more callback for CategoryListFragment. When EndlessScrollListener fires, it posts one task
 * holding the fragment's adapter to the main looper at once and another holding the fragment 3000
 * ms later. posterAdapter must already be set, which onCreateView ensures before registering this
 * callback.
 */
package app.gallery;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.l_2;

import app.renlaria.adapter.BackgroundListAdapter;

import app.listener.LoadMoreListener;

import intrinsics.KotlinIntrinsics;
public final class ProgressHideCallback implements LoadMoreListener {
    public final CategoryListFragment fragment;

    public ProgressHideCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelayElapsed() {
        CategoryListFragment categoryListFragment = fragment;
        final BackgroundListAdapter backgroundListAdapter = categoryListFragment.posterAdapter;
        KotlinIntrinsics.checkNotNull(backgroundListAdapter);
        new Handler(Looper.getMainLooper()).post(new l_2(backgroundListAdapter));
        new Handler(Looper.getMainLooper()).postDelayed(new l_2(categoryListFragment), 3000);
    }
}
