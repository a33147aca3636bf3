/*
 * Builds a two-column grid of background categories from the "data" argument list, showing only
 * the first 16 at first. onCreateView binds the required views, copies the first page from
 * AdService.categories into loadedCategories, and hands that list to a BackgroundListAdapter. Item
 * clicks go through PosterClickListener to the hosting activity, ViewTypeSpanLookup sizes cells
 * from the adapter's view types, and an EndlessScrollListener calls ProgressHideCallback when
 * scrolling nears the end. posterAdapter must be set before the grid lays out, because both helper
 * classes read it from this fragment.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renlaria.adapter.BackgroundListAdapter;

import app.databinding.MainFragmentBinding;

import app.model.AdService;
import app.model.BackgroundItem;

import views.ViewFinder;

import app.listeners.BackgroundDownloadListener;

import intrinsics.KotlinIntrinsics;
import com.app.renlaria.thumbnailmaker.R;

import java.util.ArrayList;

public final class CategoryListFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public MainFragmentBinding binding;
    public ArrayList<BackgroundItem> categoryList;
    public AdService dataProvider;
    /**
     * Set from the hosting activity in onCreateView; PosterClickListener reads it and skips the
     * call while it is null.
     */
    public BackgroundDownloadListener clickListener;
    public GridLayoutManager gridLayoutManager;
    public EndlessScrollListener scrollListener;
    /**
     * Read by ViewTypeSpanLookup and ProgressHideCallback, which assume it is non-null once
     * onCreateView has returned.
     */
    public BackgroundListAdapter posterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.main_fragment, container, false);
        // missingId is advanced before each lookup, so if a view is absent the exception at the
        // end names the first one not found; for example, a layout without noInternetConnected
        // reports that ID even though loading_view was found.
        int missingId = R.id.loading_view;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.loading_view);
        if (progressBar != null) {
            missingId = R.id.noInternetConnected;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.noInternetConnected);
            if (textView != null) {
                missingId = R.id.overlay_artwork;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.overlay_artwork);
                if (recyclerView != null) {
                    missingId = R.id.rl_ad;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_ad);
                    if (relativeLayout != null) {
                        this.binding = new MainFragmentBinding((RelativeLayout) inflate, progressBar, textView, recyclerView, relativeLayout);
                        RelativeLayout relativeLayout2 = (RelativeLayout) getBinding().root;
                        KotlinIntrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.root");
                        FragmentActivity requireActivity = requireActivity();
                        // The hosting activity must implement BackgroundDownloadListener;
                        // otherwise this cast throws ClassCastException and the view is never
                        // created.
                        this.clickListener = (BackgroundDownloadListener) requireActivity;
                        // The "data" argument must hold a non-null parcelable list, because the
                        // null checks below fail otherwise.
                        this.categoryList = requireArguments().getParcelableArrayList("data");
                        AdService yourDataProvider = new AdService();
                        this.dataProvider = yourDataProvider;
                        KotlinIntrinsics.checkNotNull(yourDataProvider);
                        ArrayList<BackgroundItem> arrayList = this.categoryList;
                        KotlinIntrinsics.checkNotNull(arrayList);
                        KotlinIntrinsics.checkNotNullParameter(arrayList, "category_list");
                        yourDataProvider.categories = arrayList;
                        FragmentActivity activity = getActivity();
                        this.gridLayoutManager = new GridLayoutManager(activity, 2);
                        ((RecyclerView) getBinding().recyclerView).setLayoutManager(gridLayoutManager);
                        ((RecyclerView) getBinding().recyclerView).setHasFixedSize(true);
                        final FragmentActivity requireActivity2 = requireActivity();
                        AdService adService = this.dataProvider;
                        KotlinIntrinsics.checkNotNull(adService);
                        // Load the first page of up to 16 categories
                        int size = ((ArrayList) adService.loadedCategories).size();
                        // The page starts at the count already loaded, so a fresh AdService gets
                        // indices 0 to 15. With 40 categories that is 16 items; with 10 the loop
                        // stops at the list size and copies all 10.
                        for (int i2 = size; i2 < size + 16 && i2 < ((ArrayList) adService.categories).size(); i2++) {
                            ((ArrayList) adService.loadedCategories).add(((ArrayList) adService.categories).get(i2));
                        }
                        // arrayList2 is the same list object as adService.loadedCategories,
                        // because a cast makes no copy.
                        final ArrayList<BackgroundItem> arrayList2 = (ArrayList<BackgroundItem>) adService.loadedCategories;
                        posterAdapter = new BackgroundListAdapter(requireActivity2, arrayList2);
                        ((ProgressBar) getBinding().loadingView).setVisibility(View.GONE);
                        ((RecyclerView) getBinding().recyclerView).setAdapter(posterAdapter);
                        BackgroundListAdapter backgroundListAdapter = posterAdapter;
                        if (backgroundListAdapter != null) {
                            // Clicks reach the activity only through PosterClickListener, which
                            // reads clickListener from this fragment.
                            backgroundListAdapter.callback = new PosterClickListener(this);
                        }
                        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
                        if (gridLayoutManager != null) {
                            // ViewTypeSpanLookup asks posterAdapter for view types, so it is
                            // installed only after the adapter exists.
                            gridLayoutManager.setSpanSizeLookup(new ViewTypeSpanLookup(this));
                            // With this two-span manager, the listener's look-ahead becomes 5 × 2
                            // = 10 items.
                            this.scrollListener = new EndlessScrollListener(gridLayoutManager);
                            EndlessScrollListener endlessScrollListener = this.scrollListener;
                            if (endlessScrollListener != null) {
                                endlessScrollListener.setOnLoadMoreListener(new ProgressHideCallback(this));
                                ((RecyclerView) getBinding().recyclerView).addOnScrollListener(endlessScrollListener);
                                return relativeLayout2;
                            }
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("scrollListener");
                            throw null;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the four child lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    private MainFragmentBinding getBinding() {
        MainFragmentBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // If onCreateView has not set binding yet, access fails with an exception instead of
        // returning null.
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
