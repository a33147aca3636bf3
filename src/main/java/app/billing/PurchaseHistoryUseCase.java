/*
 * Holds the billing repository, checked non-null at construction, for the purchase-history use
 * case; it defines no operations of its own.
 */
package app.billing;

import intrinsics.KotlinIntrinsics;

import usecase.PurchaseHistory;

public final class PurchaseHistoryUseCase implements PurchaseHistory {
    public final BillingRepository repository;

    public PurchaseHistoryUseCase(BillingRepository pricingRepository) {
        KotlinIntrinsics.checkNotNullParameter(pricingRepository, "pricingRepository");
        this.repository = pricingRepository;
    }
}
