package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseUpdateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import usecase.AcknowledgePurchase
import usecase.BillingClientSource
import usecase.PurchasesSource
import usecase.SkuDetailsSource

/**
 * The premium screen's state: the subscriptions on sale (productDetails), the purchases to
 * acknowledge (billingFailed: the store's and those the purchase flow reports) and the purchases
 * known when the screen opens (showLoader: none, so the screen loads them).
 */
class PurchaseViewModel(
    val skuDetailsSource: SkuDetailsSource,
    val purchasesSource: PurchasesSource,
    val acknowledger: AcknowledgePurchase,
    @JvmField val billingClient: BillingClientSource,
    purchaseUpdateListener: PurchaseUpdateListener
) : ViewModel() {
    @JvmField val showLoader: LiveData<List<Purchase>> = MutableLiveData(emptyList())
    @JvmField val billingFailed: MutableLiveData<List<Purchase>> = purchaseUpdateListener.purchasesLiveData
    @JvmField val productDetails = MutableLiveData<List<SkuDetails>?>()

    init {
        viewModelScope.launch { productDetails.value = skuDetailsSource.querySkuDetails() }
    }

    suspend fun loadPurchases() {
        billingFailed.value = purchasesSource.queryPurchases()
    }

    suspend fun acknowledge(purchase: Purchase) {
        acknowledger.acknowledgePurchase(purchase)
    }
}
