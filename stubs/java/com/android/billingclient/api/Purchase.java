package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's Purchase; only BillingClient.markPurchased makes one. */
public final class Purchase {
    final String type;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String type, String purchaseToken) {
        this.type = type;
        this.purchaseToken = purchaseToken;
    }

    /** 1 is PURCHASED. */
    public int getPurchaseState() {
        // Always 1 (PURCHASED) here, whereas Play Billing reports each purchase's own state, which
        // can also be PENDING.
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
