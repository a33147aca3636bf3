package app.billing.inapp;

import androidx.fragment.app.Fragment;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;
import jvminternal.ClassReferences;
import kotlin.jvm.internal.Lambda;
import qualifier.ViewModelQualifier;

import reflect.KotlinClassRef;

import resolver.ViewModelResolver;

import viewmodel.PurchaseViewModel;

/**
 * Resolves PurchaseViewModel for the fragment through ViewModelResolver, with supplier providing
 * the store owner. Only the fragment and supplier are kept.
 */
public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public final Fragment owner;
    public final Function0 supplier;

    public ViewModelLazyFactory(Fragment fragment, ViewModelQualifier qualifier, Function0 worker, Function0 parameters) {
        super(0);
        this.owner = fragment;
        this.supplier = worker;
    }

    @Override
    public Object c() {
        Fragment fragment = owner;
        Function0 skeleton = supplier;
        // This class reference picks the view model type. The qualifier and extra parameters are
        // passed as null.
        KotlinClassRef viewModelClass = ClassReferences.kotlinClass(PurchaseViewModel.class);

        KotlinIntrinsics.checkNotNullParameter(fragment, "$this$getViewModel");
        KotlinIntrinsics.checkNotNullParameter(skeleton, "owner");
        KotlinIntrinsics.checkNotNullParameter(viewModelClass, "clazz");
        return ViewModelResolver.getViewModel(androidx.lifecycle.k_2.f(fragment), null, skeleton, viewModelClass, null);
    }
}
