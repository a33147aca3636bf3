/*
 * Shows the posters of one category in a single-column list, titled with the category name, with
 * "Ads" placeholder entries mixed in unless the app's ads type is "4". onCreateView reads the
 * "data", "cateName" and "ratio" arguments, builds items from the posters, inserts the
 * placeholders, stores items in a fresh AdService, and builds PosterAdapter2 from that provider's
 * items. An EndlessScrollListener posts work to the main thread when the end nears, and onResume
 * redraws the adapter on every return. The adapter is created last, so the span lookup and the
 * load-more callback assume layout and scrolling start only after onCreateView returns.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.NavigateClickListener;

import androidx.emoji2.text.l_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renlaria.adapter.PosterAdapter2;

import app.model.AdService;
import app.model.AppInfo;
import app.model.AppInfoHolder;
import app.model.Poster;

import app.util2.GridSpacingItemDecoration;

import app.listener.LoadMoreListener;

import intrinsics.KotlinIntrinsics;
import com.app.renlaria.thumbnailmaker.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PosterGridFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public AdService dataProvider;
    public GridLayoutManager gridLayoutManager;
    public PosterAdapter2 adapter;
    public ArrayList<Poster> posters;
    public String categoryName;
    public String ratio;
    public EndlessScrollListener scrollListener;
    public int originalSize;
    public int adsCount;
    /**
     * Holds Poster objects and "Ads" strings together, which is why the list is typed as Object.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public RelativeLayout backButton;
    public RecyclerView recyclerView;
    public TextView titleView;

    /**
     * Fails with an exception if called before onCreateView has found rv_list.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public final AdService getDataProvider() {
        AdService adService = this.dataProvider;
        if (adService != null) {
            return adService;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("yourDataProvider");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.main_poster_fragment, container, false);
        View findViewById = inflate.findViewById(R.id.rv_list);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_list)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.btn_back);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.btn_back)");
        this.backButton = (RelativeLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.txt_toolbar);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txt_toolbar)");
        this.titleView = (TextView) findViewById3;
        // The "data" argument must be present, because the null check before addAll fails
        // otherwise.
        this.posters = requireArguments().getParcelableArrayList("data");
        requireArguments().getInt("cat_id");
        this.categoryName = requireArguments().getString("cateName");
        this.ratio = requireArguments().getString("ratio");
        // items is rebuilt from the posters each time the view is created, so placeholders from an
        // earlier view do not pile up.
        this.items = new ArrayList<>();
        ArrayList<Object> arrayList = this.items;
        ArrayList<Poster> posterList = this.posters;
        KotlinIntrinsics.checkNotNull(posterList);
        arrayList.addAll(posterList);
        Context context = requireContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context.getSharedPreferences(context.getPackageName() + "_preferences", 0), "getDefaultSharedPreferences(appContext)");
        this.dataProvider = new AdService();
        Context context2 = getContext();
        // A single span per row, so every cell fills the width.
        this.gridLayoutManager = new GridLayoutManager(context2, 1);
        getRecyclerView().setHasFixedSize(true);
        String str = this.categoryName;
        KotlinIntrinsics.checkNotNull(str);
        // Flag 2 is Pattern.CASE_INSENSITIVE, so each run of letters matches whatever its case.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", 2);
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = pattern.matcher(str);
        // Each letter run gets an upper-case first letter and a lower-case rest, and everything
        // else is kept, so "summer SALE-2" becomes "Summer Sale-2".
        while (matcher.find()) {
            String group = matcher.group(1);
            KotlinIntrinsics.checkNotNullExpressionValue(group, "capMatcher.group(1)");
            // Case conversion uses the device's default locale, so the result can depend on the
            // language setting, as with the dotted i in Turkish.
            Locale locale = Locale.getDefault();
            KotlinIntrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperCase = group.toUpperCase(locale);
            KotlinIntrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            String group2 = matcher.group(2);
            KotlinIntrinsics.checkNotNullExpressionValue(group2, "capMatcher.group(2)");
            Locale locale2 = Locale.getDefault();
            KotlinIntrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            String lowerCase = group2.toLowerCase(locale2);
            KotlinIntrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            matcher.appendReplacement(buffer, KotlinIntrinsics.stringPlus(upperCase, lowerCase));
        }
        String stringBuffer2 = matcher.appendTail(buffer).toString();
        KotlinIntrinsics.checkNotNullExpressionValue(stringBuffer2, "capMatcher.appendTail(capBuffer).toString()");
        TextView textView = this.titleView;
        if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvCatName");
            throw null;
        }
        textView.setText(stringBuffer2);
        RelativeLayout relativeLayout = this.backButton;
        if (relativeLayout == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("btn_back");
            throw null;
        }
        relativeLayout.setOnClickListener(new NavigateClickListener(this));
        AppInfo appInfo = AppInfoHolder.appInfo;
        // Placeholders are inserted only when app info is loaded and its ads type is not "4"; a
        // null appInfo means no ads.
        if (appInfo != null && !KotlinIntrinsics.areEqual(appInfo.getAdsType(), "4")) {
            this.originalSize = 0;
            ArrayList<Object> arrayList2 = this.items;
            KotlinIntrinsics.checkNotNull(arrayList2);
            int size = arrayList2.size();
            this.originalSize = size;
            // One ad is planned per six posters, rounded down, so 13 posters give 2 ads and a
            // final length of 15.
            int adsToInsert = size / 6;
            // i2 counts positions from 1 while i3 counts from 0, so i2 % 7 == 0 lands on indexes
            // 6, 13, 20 and so on.
            int i2 = 1;
            this.adsCount = adsToInsert;
            // Insert an "Ads" placeholder into every seventh slot
            for (int i3 = 0; i3 < this.adsCount + this.originalSize; i3++) {
                try {
                    // Each insertion shifts the later posters by one, so with 13 posters the ads
                    // end up at indexes 6 and 13 and the posters fill the other 13 slots.
                    if (i2 % 7 == 0) {
                        ArrayList<Object> arrayList3 = this.items;
                        KotlinIntrinsics.checkNotNull(arrayList3);
                        arrayList3.add(i3, "Ads");
                    }
                } catch (IndexOutOfBoundsException exception) {
                    ArrayList<Object> arrayList4 = this.items;
                    KotlinIntrinsics.checkNotNull(arrayList4);
                    arrayList4.add(i3, "Ads");
                    exception.printStackTrace();
                }
                i2++;
            }
        }
        AdService provider = getDataProvider();
        ArrayList<Object> itemList = this.items;
        KotlinIntrinsics.checkNotNull(itemList);
        // setItems hands the finished list to the provider, and its getItems later supplies the
        // adapter's data.
        provider.setItems(itemList);
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        KotlinIntrinsics.checkNotNull(gridLayoutManager);
        // The lookup queries the adapter's view type but returns 1 for every position, so with one
        // span each entry, ad or poster, takes the full row. The lookup dereferences the adapter,
        // so the adapter must exist before the first layout.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                PosterAdapter2 posterAdapter = adapter;
                KotlinIntrinsics.checkNotNull(posterAdapter);
                posterAdapter.getItemViewType(position);
                return 1;
            }
        });
        getRecyclerView().setLayoutManager(this.gridLayoutManager);
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(1, 0, true));
        GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
        KotlinIntrinsics.checkNotNull(gridLayoutManager2);
        // With one span, the scroll threshold stays at 5 items.
        this.scrollListener = new EndlessScrollListener(gridLayoutManager2);
        EndlessScrollListener endlessScrollListener = this.scrollListener;
        endlessScrollListener.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onDelayElapsed() {
                PosterGridFragment posterGridFragment = PosterGridFragment.this;
                final PosterAdapter2 posterAdapter = posterGridFragment.adapter;
                KotlinIntrinsics.checkNotNull(posterAdapter);
                // Two tasks go to the main looper: one holding the adapter runs at once, and one
                // holding this fragment runs 3000 ms later.
                new Handler(Looper.getMainLooper()).post(new l_2(posterAdapter));
                new Handler(Looper.getMainLooper()).postDelayed(new l_2(posterGridFragment), 3000);
            }
        });
        RecyclerView recycler = getRecyclerView();
        EndlessScrollListener scroll = this.scrollListener;
        KotlinIntrinsics.checkNotNull(scroll);
        recycler.addOnScrollListener(scroll);
        getRecyclerView().setLayoutManager(this.gridLayoutManager);
        if (items != null) {
            ArrayList<Object> items2 = getDataProvider().getItems();
            String str2 = this.ratio;
            KotlinIntrinsics.checkNotNull(str2);
            FragmentActivity activity = requireActivity();
            RecyclerView recycler2 = getRecyclerView();
            // The adapter receives the provider's items, the ratio argument (which must be
            // non-null), the activity and the RecyclerView.
            this.adapter = new PosterAdapter2(items2, str2, activity, recycler2);
            getRecyclerView().setAdapter(this.adapter);
            return inflate;
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all items whenever the fragment resumes, and does nothing if the adapter was
        // never created.
        RecyclerView.Adapter adpater = this.adapter;
        if (adpater != null) {
            KotlinIntrinsics.checkNotNull(adpater);
            adpater.notifyDataSetChanged();
        }
    }
}
