/*
 * Feeds the home screen list, whose entries are mixed: null marks a loading row, the string "Ads"
 * an ad slot, the string "first" the header, and any other object is treated as a PosterTemplate
 * category row. getItemViewType maps each entry to a code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder either wires the header buttons to the host activity or
 * fills a category row with a title and a horizontal PosterAdapter. updateItems swaps the list
 * through a DiffUtil pass so that only changed rows are redrawn. The activity must be a
 * NewHomeActivity for header and row binding to work.
 */
package app.renlaria.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.callback.SelectionCallback;

import app.model.PosterTemplate;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.NewHomeClickListener;
import app.callbacks.NewHomeNavigationListener;
import app.callbacks.HomeActionClickListener;
import app.callbacks.ActionClickListener;
import app.callbacks.DelegatingClickListener;
import app.thumbnail.ThumbnailDiffCallback;
import ads.NativeAdLoader;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to NewHomeActivity when binding the header and row clicks; also handed to
     * NativeAdLoader and PosterAdapter.
     */
    public Activity activity;
    /**
     * Read by position in every adapter callback, so it must match what RecyclerView was last told
     * about.
     */
    public ArrayList<Object> items;


    /**
     * One category row: a title, a nested horizontal list of posters, a "more" button and the card
     * wrapping them.
     */
    public final class SnapViewHolder extends RecyclerView.ViewHolder {
        public TextView snapText;
        public RecyclerView recyclerView;
        public ImageView moreImage;
        public CardView container;

        public SnapViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.snapTextView);
            this.snapText = (TextView) found;
            found = view.findViewById(R.id.recyclerView);
            this.recyclerView = (RecyclerView) found;
            found = view.findViewById(R.id.img_more);
            this.moreImage = (ImageView) found;
            found = view.findViewById(R.id.ll_item);
            this.container = (CardView) found;
        }
    }


    public final class FirstViewHolder extends RecyclerView.ViewHolder {
        public ImageView createImage;
        public ImageView editImage;
        public ImageView saveImage;
        public LinearLayout moreAppLayout;
        public LinearLayout shareAppLayout;
        public LinearLayout rateAppLayout;
        public RelativeLayout proLayout;

        public FirstViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.img_create);
            this.createImage = (ImageView) found;
            found = view.findViewById(R.id.img_edit);
            this.editImage = (ImageView) found;
            found = view.findViewById(R.id.img_save);
            this.saveImage = (ImageView) found;
            found = view.findViewById(R.id.ll_moreapp);
            this.moreAppLayout = (LinearLayout) found;
            found = view.findViewById(R.id.ll_shareapp);
            this.shareAppLayout = (LinearLayout) found;
            found = view.findViewById(R.id.ll_rateapp);
            this.rateAppLayout = (LinearLayout) found;
            found = view.findViewById(R.id.tvPro);
            this.proLayout = (RelativeLayout) found;
            found = view.findViewById(R.id.recyclerMenu);
            RecyclerView menuRecycler = (RecyclerView) found;
        }
    }


    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        /**
         * An ad is requested into frameLayout as soon as the holder is created; binding does
         * nothing further for this type.
         */
        public NativeAdViewHolder(View ads) {
            super(ads);
            View found = ads.findViewById(R.id.frameLayout);
            this.frameLayout = (FrameLayout) found;
            new NativeAdLoader(HomeAdapter.this.activity, frameLayout, "TAG");
        }
    }


    /**
     * Loading row with no views to bind.
     */
    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The diff runs on the calling thread with move detection on, and this.items is swapped only
     * after dispatch, so the callback compares the previous list with the new one.
     */
    public final void updateItems(ArrayList<Object> items) {
        ThumbnailDiffCallback diffCallback = new ThumbnailDiffCallback(this.items, items);
        DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(new AdapterListUpdateCallback(this));
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        // Only template rows (type 1) need data; the header (type 3) just gets click listeners,
        // and ad and loading rows return here.
        if (viewType != 1){
            if (viewType == 3) {
                FirstViewHolder firstViewHolder = (FirstViewHolder) holder;
                NewHomeActivity nhActivity = (NewHomeActivity) activity;
                Techniques shake = Techniques.Shake;
                long shakeDuration = 700L;
                // The pro badge shakes for 700 ms every time the header is bound, such as each
                // time it scrolls back into view.
                YoYo.with(shake).duration(shakeDuration).playOn(firstViewHolder.proLayout);
                // Each button gets a listener that carries the activity and a numeric code; each
                // of the three listener classes is used here with codes 1 to 3.
                firstViewHolder.proLayout.setOnClickListener(new NewHomeNavigationListener(nhActivity, 1));
                firstViewHolder.createImage.setOnClickListener(new NewHomeClickListener(nhActivity, 1));
                firstViewHolder.editImage.setOnClickListener(new HomeActionClickListener(nhActivity, 2));
                firstViewHolder.saveImage.setOnClickListener(new NewHomeNavigationListener(nhActivity, 2));
                firstViewHolder.moreAppLayout.setOnClickListener(new NewHomeClickListener(nhActivity, 2));
                firstViewHolder.shareAppLayout.setOnClickListener(new HomeActionClickListener(nhActivity, 3));
                firstViewHolder.rateAppLayout.setOnClickListener(new NewHomeNavigationListener(nhActivity, 3));
            }
            return;
        }
        SnapViewHolder snapViewHolder = (SnapViewHolder) holder;
        PosterTemplate template = (PosterTemplate) this.items.get(position);
        // An empty category stays in the list but its card is hidden.
        if (template.posterThumbFulls.size() == 0) {
            snapViewHolder.container.setVisibility(View.GONE);
        } else {
            snapViewHolder.container.setVisibility(View.VISIBLE);
        }
        TextView titleView = snapViewHolder.snapText;
        String text = template.text;
        StringBuffer capBuffer = new StringBuffer();
        // Upper-case the first letter of each run of letters, lower-case the rest
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", 2).matcher(text);

        // Flag 2 is Pattern.CASE_INSENSITIVE, so upper-case runs match too: "TOP trends" becomes
        // "Top Trends". UNICODE_CASE is not set, so only ASCII letters match, and other characters
        // pass through unchanged.
        while(capMatcher.find()) {
            String first = capMatcher.group(1);
            Locale upperLocale = Locale.getDefault();
            first = first.toUpperCase(upperLocale);
            String rest = capMatcher.group(2);
            Locale lowerLocale = Locale.getDefault();
            rest = rest.toLowerCase(lowerLocale);
            capMatcher.appendReplacement(capBuffer, first + rest);
        }


        // appendTail copies the text after the last match, such as trailing digits or punctuation.
        String capitalized = capMatcher.appendTail(capBuffer).toString();
        titleView.setText(capitalized);
        RecyclerView recyclerView = snapViewHolder.recyclerView;
        // Clears any fling listener left by an earlier binding of this recycled row.
        recyclerView.setOnFlingListener(null);
        RecyclerView recv = snapViewHolder.recyclerView;
        Context ctx = recv.getContext();
        // Orientation 0 is horizontal and not reversed; a new manager is set on every bind.
        recv.setLayoutManager(new LinearLayoutManager(ctx, 0, false));
        // At most the first six templates are shown in the row
        ArrayList list = new ArrayList<>();
        if (template.posterThumbFulls.size() >= 6) {
            // With ten templates, six are copied into the new list; with four, the template's own
            // list is passed through as it stands.
            int j = 0;

            while(true) {
                if (j >= 6) {

                    break;
                }

                list.add(template.posterThumbFulls.get(j));
                ++j;
            }
        } else {
            list = template.posterThumbFulls;
        }

        RecyclerView holderRecyclerView = snapViewHolder.recyclerView;

        Activity hostActivity = this.activity;
        int itemid = template.order;
        // isRight is true for three gravity values and isCenter for one; both flags are only
        // passed on to PosterAdapter.
        boolean isRight = (template.gravity == 8388611 || template.gravity == 8388613 || template.gravity == 1);
        boolean isCenter = (template.gravity == 17);
        String ratio = template.ratio;

        // A tap on any poster in the row opens the whole category, all of posterThumbFulls rather
        // than only the six shown, and the tapped position is not used.
        SelectionCallback posterResponse = new  SelectionCallback() {
            @Override
            public void onSelected(int position) {
                NewHomeActivity activity = (NewHomeActivity) HomeAdapter.this.activity;
                activity.openTemplateList(template.posterThumbFulls, template.order,template.text,template.ratio);

            }
        };

        // A new PosterAdapter is built on every bind and replaces whatever the recycled row showed
        // before.
        PosterAdapter pa_statusShow = new PosterAdapter(hostActivity, itemid, isRight, isCenter, list, ratio, posterResponse);
        holderRecyclerView.setAdapter(pa_statusShow);
        // The more button and the title both get a listener that holds this adapter and the row's
        // template.
        snapViewHolder.moreImage.setOnClickListener(new DelegatingClickListener(this, template));
        snapViewHolder.snapText.setOnClickListener(new ActionClickListener(this, template));
    }

    public HomeAdapter(Activity activity, ArrayList<Object> items) {
        super();

        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the null loading markers and the "Ads" and "first"
        // strings.
        return this.items.size();
    }

    // 0: loading row, 1: template row, 2: native ad, 3: header
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Null is tested first. Any object other than the two marker strings becomes type 1 and is
        // later cast to PosterTemplate.
        if (this.items.get(position) == null) {
            viewType = 0;
        } else if ("Ads".equals(this.items.get(position))) {
            viewType = 2;
        } else {
            viewType = "first".equals(this.items.get(position)) ? 3 : 1;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any other code, including 0 for the loading marker, falls through to the progress
        // layout.
        switch (viewType) {
            case 1:
                View view = ViewInflater.inflate2(parent, R.layout.adapter_snap, parent, false);
                holder = new SnapViewHolder(view);
                break;
            case 2:
                holder = new NativeAdViewHolder(ViewInflater.inflate2(parent, R.layout.native_ad_recyclerview, parent, false));
                break;
            case 3:
                View firstLayout = ViewInflater.inflate2(parent, R.layout.first_layout, parent, false);
                holder = new FirstViewHolder(firstLayout);
                break;
            default:
                holder = new ProgressViewHolder(ViewInflater.inflate2(parent, R.layout.progress_view, parent, false));
        }

        return holder;
    }

}
