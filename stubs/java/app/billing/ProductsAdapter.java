package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Compile-only placeholder for app.billing.ProductsAdapter: the first-commit file app/billing/ProductsAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedIndex;
    public int lastIndex;

    public abstract static class ProductViewHolder extends RecyclerView.ViewHolder {
        public Function1<SkuDetails, Unit> onProductClick;

        public ProductViewHolder(android.view.View view) {
            super(view);
        }
    }
}
