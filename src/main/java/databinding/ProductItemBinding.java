/*
 * Keeps a row's root layout, its inner container and its two bold text views exactly as the
 * constructor receives them; nothing is looked up or checked here.
 */
package databinding;

import android.widget.RelativeLayout;

import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

/** View binding of item_products_lists: one subscription row (title and price). */
public final class ProductItemBinding {
    public final RelativeLayout root;
    public final RelativeLayout container;
    public final CustomeTextViewBold titleView;
    public final CustomeTextViewBold priceView;

    public ProductItemBinding(RelativeLayout root, RelativeLayout container, CustomeTextViewBold titleView,
            CustomeTextViewBold priceView) {
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.priceView = priceView;
    }
}
