/*
 * Splits the billing steps into single-method interfaces, so that a caller depends only on the
 * step it needs. The queries and the acknowledgement return nullable values, and
 * BillingClientSource exposes the client itself.
 */
package usecase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/** The premium screen's billing steps, each behind the repository (app.billing). */
interface SkuDetailsSource {
    suspend fun querySkuDetails(): List<SkuDetails>?
}

interface PurchasesSource {
    suspend fun queryPurchases(): List<Purchase>?
}

interface AcknowledgePurchase {
    suspend fun acknowledgePurchase(purchase: Purchase): BillingResult?
}

interface PurchaseHistory

interface BillingClientSource {
    val billingClient: BillingClient
}
