package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import billingapi.BillingResponse;
import billingapi.PurchasesCallback;

import com.android.billingclient.api.Purchase;

import intrinsics.KotlinIntrinsics;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesCallback {
    public final d0_2<List<Purchase>> purchasesLiveData = new d0_2<>();
    public final LiveData<List<Purchase>> purchases = purchasesLiveData;

    @Override
    public void onPurchasesUpdated(BillingResponse billingResult, List<Purchase> purchases) {
        // The response code is not read.
        KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Purchases are forwarded whatever the outcome, so observers also get the list from a
        // failed update.
        purchasesLiveData.i(purchases);
    }
}
