/*
 * Shows the sticker list of one group from AppMainApplication.items in a four-column grid that
 * loads 20 entries at a time. onCreateView only binds the RecyclerView and reads the group
 * position from the "someInt" argument. onViewCreated picks that group's StickerListC entries,
 * loads the first page into an AdService, and wires up GalleryAdapter, SpiralSpanLookup and an
 * EndlessScrollListener. When the end nears, the load-more callback posts one task with the
 * adapter at once and another with the adapter, fragment and listener one second later.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.e1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentListBinding;

import app.editor.GalleryAdapter;

import app.model.AdService;
import app.model.StickerListB;
import app.model.StickerListC;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;

import views.ViewFinder;

import app.listener.LoadMoreListener;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;
import java.util.Objects;

public final class PosterListFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public FragmentListBinding binding;
    public AdService dataProvider;
    public int position;
    /**
     * Starts empty, so the grid shows nothing instead of failing when no group list or sticker
     * list is available.
     */
    public ArrayList<StickerListC> posters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_list, container, false);
        int missingId = R.id.recycleViewSpiral;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recycleViewSpiral);
        if (recyclerView != null) {
            this.binding = new FragmentListBinding((ConstraintLayout) inflate, recyclerView);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) getBinding().root;
            KotlinIntrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
            // Defaults to 0 when the argument is absent; onViewCreated uses it to index
            // AppMainApplication.items.
            this.position = requireArguments().getInt("someInt", DEFAULT_POSITION);
            return constraintLayout2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    private FragmentListBinding getBinding() {
        FragmentListBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        ArrayList<StickerListB> arrayList = AppMainApplication.items;
        // A position outside the range of items throws IndexOutOfBoundsException here. A null list
        // or a null sticker list keeps the empty default.
        if (arrayList != null) {
            ArrayList<StickerListC> posters = arrayList.get(this.position).getStickerList();
            if (posters != null) {
                this.posters = posters;
            }
        }
        AdService yourDataProvider = new AdService();
        this.dataProvider = yourDataProvider;
        KotlinIntrinsics.checkNotNull(yourDataProvider);
        ArrayList<StickerListC> posters2 = this.posters;
        KotlinIntrinsics.checkNotNullParameter(posters2, "mPosters");
        // allPosters refers to the same list as this.posters, and the page below copies from it
        // into loadedPosters.
        yourDataProvider.allPosters = posters2;
        final Context context = requireContext();
        AdService adService = this.dataProvider;
        KotlinIntrinsics.checkNotNull(adService);
        // Load the first page of up to 20 posters
        int size = ((ArrayList) adService.loadedPosters).size();
        // A fresh provider has no loaded posters, so this copies indices 0 to 19, or all of them
        // when there are fewer than 20.
        for (int i2 = size; i2 < size + 20 && i2 < ((ArrayList) adService.allPosters).size(); i2++) {
            ((ArrayList) adService.loadedPosters).add(((ArrayList) adService.allPosters).get(i2));
        }
        // The adapter gets the loadedPosters list object itself, because the cast makes no copy.
        final ArrayList<StickerListC> arrayList2 = (ArrayList<StickerListC>) adService.loadedPosters;
        final GalleryAdapter adapter = new GalleryAdapter(context, arrayList2);
        // Four spans, orientation 1 (vertical) and no reversal; the scroll listener's threshold
        // becomes 5 × 4 = 20 items.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 4, 1, false);
        gridLayoutManager.setSpanSizeLookup(new SpiralSpanLookup(adapter));
        ((RecyclerView) getBinding().recyclerView).setLayoutManager(gridLayoutManager);
        final EndlessScrollListener endlessScrollListener = new EndlessScrollListener(gridLayoutManager);
        endlessScrollListener.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public final void onDelayElapsed() {
                final PosterListFragment posterListFragment2 = PosterListFragment.this;
                final EndlessScrollListener endlessScrollListener2 = endlessScrollListener;
                final GalleryAdapter galleryAdapter = adapter;
                int defaultPosition = DEFAULT_POSITION;
                // Both requireNonNull calls only check the captured references; a null throws
                // NullPointerException before anything is posted.
                Objects.requireNonNull(posterListFragment2);
                Objects.requireNonNull(galleryAdapter);
                new Handler(Looper.getMainLooper()).post(new e1_2(galleryAdapter));
                // The second task runs 1000 ms later on the main thread, like the first.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new androidx.emoji2.text.e_2(galleryAdapter, posterListFragment2, endlessScrollListener2), 1000);
            }
        });
        ((RecyclerView) getBinding().recyclerView).addOnScrollListener(endlessScrollListener);
        ((RecyclerView) getBinding().recyclerView).setAdapter(adapter);
    }

    /**
     * Gives view type 1 a full row of four spans, while view type 0 and every other type take one
     * column. For example, types 1, 0, 0, 0, 0 fill one full row and then a row of four single
     * cells.
     */
    public static final class SpiralSpanLookup extends GridLayoutManager.SpanSizeLookup {
        public final GalleryAdapter adapter;

        public SpiralSpanLookup(GalleryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            int itemViewType = this.adapter.getItemViewType(position);
            if (itemViewType == 0) {
                return 1;
            }
            return itemViewType == 1 ? 4 : 1;
        }
    }
}
