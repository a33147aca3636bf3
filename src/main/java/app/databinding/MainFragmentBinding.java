package app.databinding;

import android.view.View;

/** The views of main_fragment: a list with its loading spinner, offline text and ad row. */
public final class MainFragmentBinding {
    public final View root;
    public final View loadingView;
    public final View noInternetConnected;
    public final View recyclerView;
    public final View rlAd;

    public MainFragmentBinding(View root, View loadingView, View noInternetConnected, View recyclerView, View rlAd) {
        this.root = root;
        this.loadingView = loadingView;
        this.noInternetConnected = noInternetConnected;
        this.recyclerView = recyclerView;
        this.rlAd = rlAd;
    }
}
