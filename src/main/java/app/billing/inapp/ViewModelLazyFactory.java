/*
 * Builds the fragment's PurchaseViewModel when InAppFragment's lazy is first read, handing Koin
 * the fragment, the store owner producer and the target class.
 */
package app.billing.inapp;

import androidx.fragment.app.Fragment;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import app.viewmodel.PurchaseViewModel;

/**
 * Resolves PurchaseViewModel for the fragment through Koin, with supplier providing
 * the store owner. Only the fragment and supplier are kept.
 */
public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public final Fragment owner;
    public final Function0 supplier;

    /**
     * The qualifier and parameters arguments are not stored; the Koin call below passes null in
     * their places.
     */
    public ViewModelLazyFactory(Fragment fragment, Qualifier qualifier, Function0 worker, Function0 parameters) {
        super(0);
        this.owner = fragment;
        this.supplier = worker;
    }

    @Override
    public Object invoke() {
        Fragment fragment = owner;
        Function0 skeleton = supplier;
        // This Kotlin class handle tells Koin which view model type to create or fetch.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PurchaseViewModel.class);

        KotlinIntrinsics.checkNotNullParameter(fragment, "$this$getViewModel");
        KotlinIntrinsics.checkNotNullParameter(skeleton, "owner");
        KotlinIntrinsics.checkNotNullParameter(viewModelClass, "clazz");
        // Koin reads the store through skeleton, so the view model lives in this fragment's
        // ViewModelStore.
        return FragmentExtKt.getViewModel(fragment, null, null, skeleton, viewModelClass, null);
    }
}
