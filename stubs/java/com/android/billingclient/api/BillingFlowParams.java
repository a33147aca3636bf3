package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingFlowParams: the product to buy. */
public final class BillingFlowParams {
    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * No check here, whereas Play Billing throws IllegalArgumentException when no SkuDetails
         * was given.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
