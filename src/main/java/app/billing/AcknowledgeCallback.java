package app.billing;

import app.taskqueue.ResumableTask;

import billingapi.BillingListener;
import billingapi.BillingResponse;

import intrinsics.KotlinIntrinsics;

/**
 * Resumes the waiting task exactly once per callback: true only for response code 0, false for any
 * other code.
 */
public final class AcknowledgeCallback implements BillingListener {
    public final ResumableTask<Boolean> continuation;

    public AcknowledgeCallback(ResumableTask<? super Boolean> continuation) {
        this.continuation = (ResumableTask<Boolean>) continuation;
    }

    @Override // billingapi.BillingListener
    public void onAcknowledged(BillingResponse billingResult) {
        ResumableTask<Boolean> task;
        Boolean bool;
        KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            task = this.continuation;
            bool = Boolean.TRUE;
        } else {
            task = this.continuation;
            bool = Boolean.FALSE;
        }
        task.resume(bool, null);
    }

    @Override // billingapi.BillingListener
    public void onBillingServiceDisconnected() {
        // A disconnect resumes with false, so the waiting task does not stay suspended.
        this.continuation.resume(Boolean.FALSE, null);
    }
}
