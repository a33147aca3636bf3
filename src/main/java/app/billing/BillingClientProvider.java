/*
 * Supplies the billing client to use-case code by asking the repository on every call, so this
 * class keeps no client of its own.
 */
package app.billing;

import intrinsics.KotlinIntrinsics;

import usecase.BillingClientSource;

public final class BillingClientProvider implements BillingClientSource {
    public final BillingRepository repository;

    public BillingClientProvider(BillingRepository repository) {
        KotlinIntrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public com.android.billingclient.api.BillingClient getBillingClient() {
        return repository.getBillingClient();
    }
}
