/*
 * Fetches the user's current subscription purchases by asking the repository for purchases of type
 * "subs". The caller's continuation is passed through, so the repository's result or suspension is
 * returned unchanged.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.Purchase;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import usecase.PurchasesSource;

public final class SubscriptionPurchasesQuery implements PurchasesSource {
    public final BillingRepository repository;

    public SubscriptionPurchasesQuery(BillingRepository pricingRepository) {
        KotlinIntrinsics.checkNotNullParameter(pricingRepository, "pricingRepository");
        this.repository = pricingRepository;
    }

    @Override
    public Object queryPurchases(Continuation<? super List<Purchase>> continuation) {
        return repository.queryPurchases("subs", continuation);
    }
}
