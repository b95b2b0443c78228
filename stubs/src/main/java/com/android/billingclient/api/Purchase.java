// Stand-in for the Play Billing client (com.android.billingclient:billing, 8.x shapes): answers
// unpaid; product details come from a catalogue file; a purchase happens only when a test has
// granted it first (BillingClient.grantPurchase). Nothing reaches a store.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A purchase, held as its JSON record, as the store hands it over. */
public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String originalJson;
    private final JSONObject json;

    Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        // Ignores productIds, unlike Play Billing.
        products.add(json.optString("productId"));
        return products;
    }

    public int getPurchaseState() {
        // The record's purchaseState is 0 for purchased and 4 for pending.
        switch (json.optInt("purchaseState", 1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            // A missing or other code gives unspecified; Play Billing gives purchased.
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }
}
