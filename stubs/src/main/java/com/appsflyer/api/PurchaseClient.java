// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, purchase-connector, adrevenue):
// takes the calls made to it and sends nothing.
package com.appsflyer.api;

import android.content.Context;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.Map;

/** The purchase connector: observing starts, but no transaction is ever seen or validated. */
public final class PurchaseClient {

    public interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String errorMessage, Throwable throwable);
    }

    public interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String errorMessage, Throwable throwable);
    }

    private PurchaseClient() {
    }

    public void startObservingTransactions() {
    }

    public static final class Builder {
        public Builder(Context context, Store store) {
        }

        public Builder logSubscriptions(boolean logSubscriptions) {
            return this;
        }

        public Builder autoLogInApps(boolean autoLogInApps) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient();
        }
    }
}
