/*
 * Publishes each purchase update from the billing client as LiveData. The mutable holder is
 * written on every callback and exposed read-only as purchases.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;

import intrinsics.KotlinIntrinsics;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final MutableLiveData<List<Purchase>> purchasesLiveData = new MutableLiveData<>();
    public final LiveData<List<Purchase>> purchases = purchasesLiveData;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
        // setValue must run on the main thread. The list, possibly null, replaces the previous
        // value whatever the result code is.
        purchasesLiveData.setValue(purchases);
    }
}
