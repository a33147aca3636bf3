package app.billing;

import android.content.Context;

import billingapi.PurchasesCallback;

import intrinsics.KotlinIntrinsics;

public final class BillingClientHolder {
    public final com.android.billingclient.api.a_2 billingClient;

    public BillingClientHolder(Context context, PurchasesCallback updateListener) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(updateListener, "updateListener");
        // updateListener is handed to the new client. Each holder builds its own client.
        this.billingClient = new com.android.billingclient.api.b_2(null, context, updateListener);
    }
}
