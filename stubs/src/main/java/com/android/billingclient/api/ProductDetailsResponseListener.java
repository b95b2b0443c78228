// Stand-in for the Play Billing client (com.android.billingclient:billing, 8.x shapes): answers
// unpaid; product details come from a catalogue file; a purchase happens only when a test has
// granted it first (BillingClient.grantPurchase). Nothing reaches a store.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
