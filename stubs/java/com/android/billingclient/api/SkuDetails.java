package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Google Play Billing's SkuDetails: one catalogue entry (productId, type, title, price). */
public final class SkuDetails {
    private final String json;
    private final JSONObject details;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.details = new JSONObject(json);
    }

    public String getTitle() {
        return details.optString("title");
    }

    public String getPrice() {
        return details.optString("price");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
