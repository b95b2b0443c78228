// Stand-in for the Play Billing client (com.android.billingclient:billing, 8.x shapes): answers
// unpaid; product details come from a catalogue file; a purchase happens only when a test has
// granted it first (BillingClient.grantPurchase). Nothing reaches a store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The catalogue is the class-path resource named by the setting hiddencamera.billing.catalogue
 * (default billing_catalogue.json, in stubs/src/main/resources): {"products": [ProductDetails
 * entries]}. Purchases the store holds for this device live in memory for the process.
 */
public final class BillingClient {

    public static final String CATALOGUE_SETTING = "hiddencamera.billing.catalogue";
    public static final String DEFAULT_CATALOGUE = "billing_catalogue.json";

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** Product ids whose next billing flow ends in a purchase; only tests add to it. */
    private static final Set<String> grantedProductIds = new HashSet<>();
    /** Purchases owned and not consumed, with the product type of each. */
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final List<String> ownedPurchaseTypes = new ArrayList<>();

    /** Test hook: the next billing flow for productId completes as a purchase. */
    public static void grantPurchase(String productId) {
        synchronized (grantedProductIds) {
            grantedProductIds.add(productId);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even without enablePendingPurchases or a listener, where Play Billing's build()
         * throws.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    /**
     * Opens the purchase of the first product in params. The user cancels, unless a test granted
     * that product: then it is bought and the listener hears of the purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return new BillingResult(BillingResponseCode.ERROR);
        }
        final ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        boolean granted;
        synchronized (grantedProductIds) {
            granted = grantedProductIds.remove(product.getProductId());
        }
        final Purchase purchase = granted ? buy(product) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (purchase == null) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                } else {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(purchase);
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    private Purchase buy(ProductDetails product) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", product.getProductId())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString());
            synchronized (ownedPurchases) {
                ownedPurchases.add(purchase);
                ownedPurchaseTypes.add(product.getProductType());
            }
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This, consumeAsync, acknowledgePurchase and queryProductDetailsAsync ignore whether
     * startConnection has finished; Play Billing answers SERVICE_DISCONNECTED until it has.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> result = new ArrayList<>();
        synchronized (ownedPurchases) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                if (ownedPurchaseTypes.get(i).equals(params.productType)) {
                    result.add(ownedPurchases.get(i));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), result);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (ownedPurchases) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                if (ownedPurchases.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                    ownedPurchases.remove(i);
                    ownedPurchaseTypes.remove(i);
                    code = BillingResponseCode.OK;
                    break;
                }
            }
        }
        final BillingResult result = new BillingResult(code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (ownedPurchases) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase owned = ownedPurchases.get(i);
                if (owned.getPurchaseToken().equals(params.purchaseToken)) {
                    try {
                        JSONObject json = new JSONObject(owned.getOriginalJson()).put("acknowledged", true);
                        ownedPurchases.set(i, new Purchase(json.toString()));
                        code = BillingResponseCode.OK;
                    } catch (JSONException e) {
                        code = BillingResponseCode.ERROR;
                    }
                    break;
                }
            }
        }
        final BillingResult result = new BillingResult(code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    /** Details, from the catalogue, of the requested products that it holds with the requested type. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            final ProductDetailsResponseListener responseListener) {
        int code = BillingResponseCode.OK;
        final List<ProductDetails> found = new ArrayList<>();
        try {
            JSONArray catalogue = readCatalogue();
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject entry = catalogue.getJSONObject(i);
                for (QueryProductDetailsParams.Product wanted : params.productList) {
                    if (entry.getString("productId").equals(wanted.productId)
                            && entry.getString("type").equals(wanted.productType)) {
                        found.add(new ProductDetails(entry));
                        break;
                    }
                }
            }
        } catch (IOException | JSONException e) {
            code = BillingResponseCode.ERROR;
            found.clear();
        }
        final BillingResult result = new BillingResult(code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(result, new QueryProductDetailsResult(found));
            }
        });
    }

    private static JSONArray readCatalogue() throws IOException, JSONException {
        String name = System.getProperty(CATALOGUE_SETTING, DEFAULT_CATALOGUE);
        InputStream in = BillingClient.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            return new JSONArray();
        }
        byte[] bytes;
        try (InputStream stream = in) {
            bytes = stream.readAllBytes();
        }
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getJSONArray("products");
    }
}
