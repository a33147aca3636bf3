package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingResult: a response code. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
