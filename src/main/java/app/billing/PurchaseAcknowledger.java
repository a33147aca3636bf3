/*
 * Acknowledges a completed purchase through the repository, sending only its purchase token as the
 * acknowledgment parameter. Purchases that are not in the purchased state, or are already
 * acknowledged, are skipped and the method returns null.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;

import intrinsics.KotlinIntrinsics;

import usecase.AcknowledgePurchase;

public final class PurchaseAcknowledger implements AcknowledgePurchase {
    public final BillingRepository repository;

    @Override
    public Object acknowledgePurchase(Purchase purchase, Continuation<? super BillingResult> continuation) {
        // State 1 is PURCHASED; a pending purchase is not acknowledged.
        if (purchase.getPurchaseState() == 1) {
            // Skipping purchases that are already acknowledged avoids a second acknowledgment
            // request for the same token.
            if (!purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                // A null token is rejected with an IllegalArgumentException before any request is
                // built.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                return repository.acknowledgePurchase(acknowledgePurchaseParams, continuation);
            }
        }
        return null;
    }

    public PurchaseAcknowledger(BillingRepository pricingRepository) {
        KotlinIntrinsics.checkNotNullParameter(pricingRepository, "pricingRepository");
        this.repository = pricingRepository;
    }
}
