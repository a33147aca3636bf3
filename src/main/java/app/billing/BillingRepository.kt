/*
 * Declares suspending calls over a Play Billing client: acknowledging a purchase and querying SKU
 * details or purchases by type, each with a nullable result.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

interface BillingRepository {
    /**
     * Callers must handle null, since no BillingResult may come back to check.
     */
    suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult?

    val billingClient: BillingClient

    suspend fun querySkuDetails(params: SkuDetailsParams): List<SkuDetails>?

    suspend fun queryPurchases(skuType: String): List<Purchase>?
}
