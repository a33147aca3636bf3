/*
 * Resumes a waiting coroutine with the product-details list that the billing client returns.
 */
package app.billing;

import kotlinx.coroutines.CancellableContinuation;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final CancellableContinuation<List<? extends SkuDetails>> continuation;

    public SkuDetailsCallback(CancellableContinuation<? super List<? extends SkuDetails>> continuation) {
        this.continuation = (CancellableContinuation<List<? extends SkuDetails>>) (CancellableContinuation) continuation;
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // The billing result is not inspected, so the coroutine gets the list as delivered, which
        // may be null or empty; the null argument means no cancellation handler.
        this.continuation.resume(list, null);
    }
}
