/*
 * A Function2 that a coroutine builder can run: invoke hands the coroutine's continuation to the
 * view model's suspend loadPurchases and returns what that returns, a result or the suspension
 * marker.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that loads the store's purchases into the view model. */
public final class LoadPurchasesJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PurchaseViewModel viewModel;

    public LoadPurchasesJob(PurchaseViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.loadPurchases(continuation);
    }
}
