/*
 * Builds one billing client at construction from the given context and purchase-update listener,
 * with pending purchases enabled, and exposes it through a final field.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

import intrinsics.KotlinIntrinsics;

public final class BillingClientHolder {
    public final com.android.billingclient.api.BillingClient billingClient;

    public BillingClientHolder(Context context, PurchasesUpdatedListener updateListener) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(updateListener, "updateListener");
        // The listener passed here receives the purchase updates this client reports.
        this.billingClient = com.android.billingclient.api.BillingClient.newBuilder(context).setListener(updateListener).enablePendingPurchases().build();
    }
}
