/*
 * Wraps the fragment's own ViewModelStore in a Koin ViewModelOwner, so view models resolved
 * through it share that fragment's store and lifetime.
 */
package app.billing.inapp;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        Fragment storeOwner = owner;
        KotlinIntrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        // Fragment.getViewModelStore throws when the fragment is not attached, so invoke must run only
        // after attachment.
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        KotlinIntrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        // A new wrapper is made on every invoke, but each one wraps the store that the fragment
        // returned at that moment.
        return new ViewModelOwner(viewModelStore, null);
    }
}
