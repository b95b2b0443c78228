// Stand-in for the Play Billing client (com.android.billingclient:billing, 8.x shapes): answers
// unpaid; product details come from a catalogue file; a purchase happens only when a test has
// granted it first (BillingClient.grantPurchase). Nothing reaches a store.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            // Unlike Play Billing, no throw without a type.
            return new QueryPurchasesParams(productType);
        }
    }
}
