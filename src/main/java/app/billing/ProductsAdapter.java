/*
 * Shows a list of store product details in a RecyclerView, one row per entry with a title and a
 * price. Rows are created by inflating a layout and binding its title and price views. At bind
 * time the row at selectedIndex gets a distinct background, and each row's click goes through a
 * ClickHandler that holds the adapter, the row holder and that row's product. The click callback
 * given to the constructor is passed into every view holder.
 */
package app.billing;

import app.editor.ClickHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

import databinding.ProductItemBinding;

import kotlin.jvm.functions.Function1;

import intrinsics.KotlinIntrinsics;

import kotlin.Unit;

import kotlin.text.StringsKt;

import views.ViewFinder;

import java.util.List;

public final class ProductsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<SkuDetails> products;

    /**
     * Position of the highlighted row; -1 matches no position, so then no row is highlighted.
     */
    public int selectedIndex;
    public int lastIndex;
    public final Function1<SkuDetails, Unit> onProductClick;

    // Bits 4 and 8 of defaultsMask replace selectedIndex and lastIndex with -1.
    public ProductsAdapter(Context context, List products, int selectedIndex, int lastIndex, Function1 onProductClick, int defaultsMask) {
        KotlinIntrinsics.checkNotNullParameter(products, "products");
        this.context = context;
        this.products = products;
        this.selectedIndex = (defaultsMask & 4) != 0 ? -1 : selectedIndex;
        this.lastIndex = (defaultsMask & 8) != 0 ? -1 : lastIndex;
        this.onProductClick = onProductClick;
    }


    /**
     * Keeps a row's binding and the product click callback; the callback is checked non-null here,
     * so a null callback fails as soon as a row is created.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ProductItemBinding binding;
        public final Function1<SkuDetails, Unit> onProductClick;

        public ProductViewHolder(ProductItemBinding binding, Function1<? super SkuDetails, Unit> onProductClick1) {
            super((RelativeLayout) binding.root);
            KotlinIntrinsics.checkNotNullParameter(onProductClick1, "onProductClick");
            this.binding = binding;
            this.onProductClick = (Function1<SkuDetails, Unit>) onProductClick1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        KotlinIntrinsics.checkNotNullParameter(productViewHolder, "holder");

        // A background is set on every bind, not only for the selected row, because a recycled
        // holder would otherwise keep the highlight from an earlier position.
        if (position == selectedIndex) {
            ((RelativeLayout)productViewHolder.binding.container).setBackground(context.getDrawable(R.drawable.rounded_button_inapp_1));
        } else {
            ((RelativeLayout)productViewHolder.binding.container).setBackground(context.getDrawable(R.drawable.rounded_button_inapp_2));
        }

        SkuDetails skuDetails = this.products.get(position);
        KotlinIntrinsics.checkNotNullParameter(skuDetails, "product");
        ProductItemBinding binding = productViewHolder.binding;
        ProductsAdapter productsAdapter = ProductsAdapter.this;
        CustomeTextViewBold customeTextViewBold = (CustomeTextViewBold)binding.titleView;
        String title = skuDetails.getTitle();
        KotlinIntrinsics.checkNotNullExpressionValue(title, "product.title");
        // The text "Thumbnail Maker" is removed from the title, matching case; for example
        // "Thumbnail Maker Pro" shows as " Pro", keeping the leading space.
        customeTextViewBold.setText(StringsKt.replace(title, "Thumbnail Maker", "", false));

        ((CustomeTextViewBold)binding.priceView).setText(skuDetails.getPrice());

        ((RelativeLayout)binding.root).setOnClickListener(new ClickHandler(productsAdapter, productViewHolder, skuDetails));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout's root must be a RelativeLayout, since the cast below and the binding use it
        // as both root and container.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_products_lists, viewGroup, false);
        // i3 holds the id currently being looked up, so if a lookup fails the exception below
        // names the missing view.
        int i3 = R.id.title;
        RelativeLayout relativeLayout = (RelativeLayout) inflate;
        CustomeTextViewBold customeTextViewBold = (CustomeTextViewBold) ViewFinder.findChild(inflate, i3);
        if (customeTextViewBold != null) {
            i3 = R.id.txt_price;
            CustomeTextViewBold customeTextViewBold2 = (CustomeTextViewBold) ViewFinder.findChild(inflate, i3);
            if (customeTextViewBold2 != null) {
                ProductItemBinding binding = new ProductItemBinding(relativeLayout, relativeLayout, customeTextViewBold, customeTextViewBold2);
                Function1<SkuDetails, Unit> function1 = this.onProductClick;
                ProductViewHolder productViewHolder = new ProductViewHolder(binding, function1);
                return productViewHolder;
            }
        }
        // Reached only when the title or price view is missing; for example, a layout without
        // txt_price fails with that resource's name in the message.
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so changes to the list show once the
        // adapter is notified.
        return this.products.size();
    }
}
