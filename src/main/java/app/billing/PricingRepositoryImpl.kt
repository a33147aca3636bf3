package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import billing.AcknowledgePurchaseParams
import billing.AcknowledgeResultListener
import billing.AcknowledgeTask
import billing.AcknowledgeTimeoutTask
import billing.BillingResult
import billing.BillingResults
import billing.BillingServiceConnection
import billing.PurchasesUpdatedReceiver
import billing.SkuDetailsParams
import billing.SkuDetailsQueryTask
import billing.SkuDetailsTimeoutTask
import billing.SkuEntry
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.BillingLogger
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PricingRepositoryImpl(
    billingClientProvider: BillingClientHolder
) : BillingRepository {
    override val billingClient: BillingClient = billingClientProvider.billingClient

    override suspend fun querySkuDetails(params: SkuDetailsParams): List<SkuDetails>? {
        if (!connectIfNeeded()) {
            return null
        }

        return suspendCancellableCoroutine<List<SkuDetails>?> { cont ->
            val continuation = SkuDetailsCallback(cont)
            val billingClient = billingClient as BillingClientImpl
            if (!billingClient.isReady) {
                continuation.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null)
            } else {
                val sku = params.skuType
                val skusList = params.skusList
                if (TextUtils.isEmpty(sku)) {
                    BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    continuation.onSkuDetailsResponse(BillingResults.MISSING_SKU_TYPE, null)
                } else if (skusList != null) {
                    val skuList = ArrayList<SkuEntry>()
                    for (skuName in skusList) {
                        if (TextUtils.isEmpty(skuName)) {
                            // An empty SKU name throws instead of reporting a result. The
                            // exception reaches the caller of querySkuDetails.
                            throw IllegalArgumentException("SKU must be set.")
                        }
                        skuList.add(SkuEntry(skuName))
                    }

                    val future: Future<*>? = billingClient.e(SkuDetailsQueryTask(billingClient, sku, skuList, continuation), 30000L, SkuDetailsTimeoutTask(continuation))
                    // A null future is still reported through the same callback, so the coroutine
                    // resumes on this path too.
                    if (future == null) {
                        continuation.onSkuDetailsResponse(billingClient.b(), null)
                    }
                } else {
                    BillingLogger.warn("BillingClient", "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.")
                    continuation.onSkuDetailsResponse(BillingResults.MISSING_SKU_LIST, null)
                }
            }
        }
    }

    override suspend fun queryPurchases(skuType: String): List<Purchase>? {
        // A failed connection returns null, not an empty list.
        val result = if (connectIfNeeded()) {
            val billingClient = billingClient as BillingClientImpl
            val purchasesResult = if (!billingClient.isReady) {
                Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null)
            } else if (TextUtils.isEmpty(skuType)) {
                BillingLogger.warn("BillingClient", "Please provide a valid SKU type.")
                Purchase.PurchasesResult(BillingResults.MISSING_SKU_TYPE, null)
            } else {
                val future = billingClient.e(c_2(billingClient, skuType), 5000L, null)
                try {
                    // This blocks the calling thread for up to 5000 ms. A timeout and a
                    // cancellation both map to TIMEOUT. Any other exception maps to
                    // INTERNAL_ERROR, so the general catch must stay last.
                    future.get(5000L, TimeUnit.MILLISECONDS) as Purchase.PurchasesResult
                } catch (e: TimeoutException) {
                    Purchase.PurchasesResult(BillingResults.TIMEOUT, null)
                } catch (e: CancellationException) {
                    Purchase.PurchasesResult(BillingResults.TIMEOUT, null)
                } catch (e: Exception) {
                    Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null)
                }
            }
            purchasesResult.a
        } else {
            null
        }

        return result
    }

    /**
     * Unlike the query methods, this never calls connectIfNeeded. A client that is not ready
     * reports SERVICE_DISCONNECTED.
     */
    override suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult? {
        val deferred = CompletableDeferred<BillingResult>()
        val listener = AcknowledgeResultListener(deferred)
        val billingClient = billingClient as BillingClientImpl
        // The checks run in this order, so a disconnected client reports SERVICE_DISCONNECTED even
        // when the token is empty.
        if (!billingClient.isReady) {
            deferred.complete(BillingResults.SERVICE_DISCONNECTED)
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            BillingLogger.warn("BillingClient", "Please provide a valid purchase token.")
            deferred.complete(BillingResults.MISSING_PURCHASE_TOKEN)
        } else if (!billingClient.l) {
            deferred.complete(BillingResults.ACKNOWLEDGE_NOT_SUPPORTED)
        } else {
            val future: Future<*>? = billingClient.e(AcknowledgeTask(billingClient, params, listener), 30000L, AcknowledgeTimeoutTask(listener))
            if (future == null) {
                deferred.complete(billingClient.b())
            }
        }
        // This suspends until a branch above, the listener or the timeout task completes the
        // deferred.
        return deferred.await()
    }

    /**
     * This fast path skips suspending when already ready. Readiness is checked again inside
     * because it can change before the block runs.
     */
    suspend fun connectIfNeeded(): Boolean = if (billingClient.isReady) {
        true
    } else suspendCancellableCoroutine<Boolean> { cont ->
        val continuation = AcknowledgeCallback(cont)
        val billingClient = billingClient as BillingClientImpl
        if (billingClient.isReady) {
            val debugMessage = "Service connection is valid. No need to re-initialize."
            BillingLogger.debug("BillingClient", debugMessage)
            continuation.onAcknowledged(BillingResults.ALREADY_CONNECTED)
        } else if (billingClient.a == 1) {
            BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.")
            continuation.onAcknowledged(BillingResults.ALREADY_CONNECTING)
        } else if (billingClient.a == 3) {
            BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            continuation.onAcknowledged(BillingResults.SERVICE_DISCONNECTED)
        } else {
            // Setting a to 1 before binding sends any overlapping call to the ALREADY_CONNECTING
            // branch.
            billingClient.a = 1
            val receiverManager = billingClient.d
            val receiver = receiverManager.s_3 as PurchasesUpdatedReceiver
            val context = receiverManager.r as Context
            val intentFilter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            // The registered flag keeps repeated connect attempts from registering the receiver
            // twice.
            if (!receiver.registered) {
                context.registerReceiver(receiver.manager.s_3 as PurchasesUpdatedReceiver, intentFilter)
                receiver.registered = true
            }
            BillingLogger.debug("BillingClient", "Starting in-app billing setup.")
            // g is set before bindService because the same object is passed as the connection and
            // resumes the continuation.
            billingClient.g = BillingServiceConnection(billingClient, continuation)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services = billingClient.e.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val serviceName = serviceInfo.name
                    // Binding only happens if the first resolved service belongs to
                    // com.android.vending and has a name. Anything else falls through to
                    // BILLING_UNAVAILABLE.
                    if ("com.android.vending" == packageName && serviceName != null) {
                        val componentName = ComponentName(packageName, serviceName)
                        val intent2 = Intent(intent)
                        intent2.component = componentName
                        intent2.putExtra("playBillingLibraryVersion", billingClient.b)
                        // A successful bind is the only path that returns without resuming the
                        // coroutine. Flag 1 is Context.BIND_AUTO_CREATE.
                        if (billingClient.e.bindService(intent2, billingClient.g, 1)) {
                            BillingLogger.debug("BillingClient", "Service was bonded successfully.")
                            // The service connection resumes the coroutine once the service is connected
                            return@suspendCancellableCoroutine
                        } else {
                            BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.")
                        }
                    } else {
                        BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.")
                    }
                }
            }
            // Every failed bind path ends here. Resetting a to 0 means the next call does not take
            // the ALREADY_CONNECTING branch and can try binding again.
            billingClient.a = 0
            BillingLogger.debug("BillingClient", "Billing service unavailable on device.")
            continuation.onAcknowledged(BillingResults.BILLING_UNAVAILABLE)
        }
    }
}
