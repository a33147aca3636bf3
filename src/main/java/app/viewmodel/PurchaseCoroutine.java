/*
 * Runs one acknowledgement as a coroutine body: invoke passes the stored purchase and the
 * coroutine's continuation to the view model's suspend acknowledge, returning its value or the
 * suspension marker unchanged.
 */
package app.viewmodel;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that acknowledges one purchase through the view model. */
public final class PurchaseCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PurchaseViewModel viewModel;
    /**
     * The purchase is fixed at construction, so each acknowledgement needs its own instance.
     */
    public final Purchase purchase;

    public PurchaseCoroutine(PurchaseViewModel viewModel, Purchase purchase, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.acknowledge(purchase, continuation);
    }
}
