package app.billing;

import async.ContinuationHandle;

import billingapi.AcknowledgeRequest;
import billingapi.BillingResponse;

import com.android.billingclient.api.Purchase;

import intrinsics.KotlinIntrinsics;

import org.json.JSONObject;

import usecase.AcknowledgePurchase;

/**
 * Acknowledges a purchase only when it is not in purchaseState 4 and is not yet acknowledged;
 * otherwise nothing is sent.
 */
public final class PurchaseAcknowledger implements AcknowledgePurchase {
    public final BillingRepository repository;

    @Override
    public Object acknowledgePurchase(Purchase purchase, ContinuationHandle<? super BillingResponse> continuation) {
        // A missing purchaseState counts as 1 and passes this check.
        if ((purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1) == 1) {
            JSONObject jsonObject = purchase.c;
            // A missing "acknowledged" key defaults to true, so such a purchase is skipped.
            if (!jsonObject.optBoolean("acknowledged", true)) {
                JSONObject jsonObject2 = purchase.c;
                // Prefers the "token" field and falls back to "purchaseToken".
                String purchaseToken = jsonObject2.optString("token", jsonObject2.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeRequest acknowledgePurchaseParams = new AcknowledgeRequest();
                acknowledgePurchaseParams.purchaseToken = purchaseToken;
                return repository.acknowledgePurchase(acknowledgePurchaseParams, continuation);
            }
        }
        // Null means no acknowledgement was sent.
        return null;
    }

    public PurchaseAcknowledger(BillingRepository pricingRepository) {
        KotlinIntrinsics.checkNotNullParameter(pricingRepository, "pricingRepository");
        this.repository = pricingRepository;
    }
}
