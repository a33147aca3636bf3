/*
 * Queries store details for four subscription product ids. It builds the id list, wraps it in
 * subscription-type query parameters, and hands the query and the caller's continuation to the
 * repository. Whatever the repository returns, a result or a suspension, is returned unchanged.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.SkuDetailsParams;

import com.android.billingclient.api.SkuDetails;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.List;

import usecase.SkuDetailsSource;

public final class ProductDetailsFetcher implements SkuDetailsSource {
    public final BillingRepository repository;

    public ProductDetailsFetcher(BillingRepository pricingRepository) {
        KotlinIntrinsics.checkNotNullParameter(pricingRepository, "pricingRepository");
        this.repository = pricingRepository;
    }

    @Override
    public Object querySkuDetails(Continuation<? super List<SkuDetails>> continuation) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("thumb_app_one_month");
        arrayList.add("thumb_app_three_month");
        arrayList.add("thumb_app_six_month");
        arrayList.add("thumb_app_one_year");
        ArrayList subsProductIds = new ArrayList(arrayList);
        BillingRepository billingRepository = this.repository;
        // The query type "subs" limits the lookup to subscription products, the same type
        // SubscriptionPurchasesQuery uses.
        String billingType = "subs";
        SkuDetailsParams skuQuery = SkuDetailsParams.newBuilder().setType(billingType).setSkusList(subsProductIds).build();
        return billingRepository.querySkuDetails(skuQuery, continuation);
    }
}
