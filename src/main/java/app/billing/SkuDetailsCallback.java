package app.billing;

import app.taskqueue.ResumableTask;

import billingapi.BillingResponse;
import billingapi.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsCallback implements SkuDetailsListener {
    public final ResumableTask<List<? extends SkuDetails>> continuation;

    public SkuDetailsCallback(ResumableTask<? super List<? extends SkuDetails>> continuation) {
        this.continuation = (ResumableTask<List<? extends SkuDetails>>) (ResumableTask) continuation;
    }

    @Override // billingapi.SkuDetailsListener
    public final void onSkuDetailsResponse(BillingResponse billingResult, List<SkuDetails> list) {
        // The response code is ignored, so the list is passed on as is whether or not the query
        // succeeded.
        this.continuation.resume(list, null);
    }
}
