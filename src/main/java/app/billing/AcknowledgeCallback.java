/*
 * Bridges the billing client's connection callback into a waiting coroutine. The continuation is
 * resumed with true when setup reports response code 0. It is resumed with false for any other
 * code or when the service disconnects.
 */
package app.billing;

import kotlinx.coroutines.CancellableContinuation;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import intrinsics.KotlinIntrinsics;

public final class AcknowledgeCallback implements BillingClientStateListener {
    public final CancellableContinuation<Boolean> continuation;

    public AcknowledgeCallback(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(BillingResult billingResult) {
        CancellableContinuation<Boolean> task;
        Boolean bool;
        KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is the billing library's OK response, so every other code, including errors and
        // unavailability, resumes with false.
        if (billingResult.getResponseCode() == 0) {
            task = this.continuation;
            bool = Boolean.TRUE;
        } else {
            task = this.continuation;
            bool = Boolean.FALSE;
        }
        task.resume(bool, null);
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        this.continuation.resume(Boolean.FALSE, null);
    }
}
