package app.templates;

import androidx.lifecycle.n0_2;

import app.billing.BillingApiHolder;
import f7.o6_2;

public final class MainViewModel extends n0_2 {
    public final BillingApiHolder mainRepository;
    /**
     * Keeps the given BillingApiHolder. The field is final, so it never changes after
     * construction.
     */
    public MainViewModel(BillingApiHolder billingApiHolder) {
        o6_2.e(billingApiHolder, "mainRepository");
        this.mainRepository = billingApiHolder;
    }

}
