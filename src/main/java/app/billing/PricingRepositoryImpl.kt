/*
 * Wraps a shared BillingClient in suspend functions. The two query methods first call
 * connectIfNeeded and return null when it yields false. Callback-style client calls are bridged to
 * coroutines by suspending until a listener resumes or completes them.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

class PricingRepositoryImpl(
    billingClientProvider: BillingClientHolder
) : BillingRepository {
    /**
     * Read once at construction, so every call uses this same client instance.
     */
    override val billingClient: BillingClient = billingClientProvider.billingClient

    override suspend fun querySkuDetails(params: SkuDetailsParams): List<SkuDetails>? {
        if (!connectIfNeeded()) {
            return null
        }

        // Suspends until SkuDetailsCallback resumes cont, and the value it resumes with becomes
        // the result.
        return suspendCancellableCoroutine<List<SkuDetails>?> { cont ->
            val continuation = SkuDetailsCallback(cont)
            billingClient.querySkuDetailsAsync(params, continuation)
        }
    }

    override suspend fun queryPurchases(skuType: String): List<Purchase>? {
        val result = if (connectIfNeeded()) {
            // The client's queryPurchases returns directly, so nothing suspends after the
            // connection check.
            val purchasesResult = billingClient.queryPurchases(skuType)
            purchasesResult.purchasesList
        } else {
            null
        }

        return result
    }

    /**
     * Unlike the query methods, this never calls connectIfNeeded.
     */
    override suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult? {
        val deferred = CompletableDeferred<BillingResult>()
        billingClient.acknowledgePurchase(params) { deferred.complete(it) }
        // This suspends until the listener completes the deferred.
        return deferred.await()
    }

    /**
     * This fast path skips suspending when already ready.
     */
    suspend fun connectIfNeeded(): Boolean = if (billingClient.isReady) {
        true
    } else suspendCancellableCoroutine<Boolean> { cont ->
        val continuation = AcknowledgeCallback(cont)
        // The Boolean that AcknowledgeCallback resumes cont with becomes the result, and
        // cancelling the caller cancels this wait.
        billingClient.startConnection(continuation)
    }
}
