package app.billing;

import async.ContinuationHandle;

import billingapi.AcknowledgeRequest;
import billingapi.BillingResponse;
import billingapi.SkuQuery;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Each Object-returning method is a suspending call. It returns the result directly or later
 * resumes the continuation.
 */
public interface BillingRepository {
    Object acknowledgePurchase(AcknowledgeRequest params, ContinuationHandle<? super BillingResponse> continuation);

    com.android.billingclient.api.a_2 getBillingClient();

    Object querySkuDetails(SkuQuery skuQuery, ContinuationHandle<? super List<? extends SkuDetails>> continuation);

    /**
     * skuType takes the billing library's type string, such as "subs".
     */
    Object queryPurchases(String skuType, ContinuationHandle<? super List<? extends Purchase>> continuation);
}
