/*
 * Connects to the billing service and reports purchases it finds. The constructor builds one
 * billing client; getOneTimePurchaseOfferDetails() starts its connection once, and
 * onBillingSetupFinished passes the setup result to checkPurchaseHistory. That method asks for
 * subscription purchases unless a stored preference flag says an earlier query found none.
 * Purchase results from that query (onQueryPurchasesResponse) and live updates
 * (onPurchasesUpdated) both go to handlePurchases. It gathers product ids and asks for
 * subscription and in-app product details, each answered by its own AFPurchaseConnectorA1q
 * callback that receives the listener set earlier. Static counters are shared by every instance,
 * and the reflective method cache is shared with AFPurchaseConnectorA1y.
 */
package com.appsflyer.internal.connector.purcahse;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture$1;
import androidx.emoji2.text.EmojiCompat$CompatInternal19;
import androidx.media3.extractor.DolbyVisionConfig;

import com.airbnb.lottie.model.MutablePair;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.appsflyer.AFLogger;
import com.bumptech.glide.load.engine.Jobs;
import com.facebook.AuthenticationTokenCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AFPurchaseConnectorA1r implements BillingClientStateListener, PurchasesResponseListener,
        PurchasesUpdatedListener, AFPurchaseConnectorA1s {

    // control-flow state counters
    private static int decodeStateA;
    private static int decodeStateB = 1;
    private static int stateA = 1;
    private static int stateB;
    /**
     * Used only in decode: the low 32 bits of its XOR with a fixed long are taken off each shifted
     * character.
     */
    private static int decodeKey = 672955035;

    /**
     * Package-private so the inner class can return it. The constructor must assign it before it
     * asks the inner wrapper for a context.
     */
    final Context context;

    /**
     * True means no connection has been started yet. getOneTimePurchaseOfferDetails() clears it,
     * getPackageName only ends a connection while it is false, and InAppPurchaseEvent reports it.
     */
    private boolean connected = true;
    /**
     * Null until getOneTimePurchaseOfferDetails(listener) sets it; each product-details callback
     * gets whatever value it holds when the query is made.
     */
    private AFPurchaseConnectorA1s.AFPurchaseConnectorA1v listener;

    /**
     * Built once in the constructor; its connection stays closed until
     * getOneTimePurchaseOfferDetails() runs.
     */
    private final BillingClient billingClient;
    /**
     * Holds the flag that stops repeat history queries once a query has found no purchases.
     */
    private final SharedPreferences preferences;

    /**
     * Bundles the purchase-update listener with the outer instance's context, so the constructor
     * gets both from one argument.
     */
    public final class AFPurchaseConnectorA1v implements AFPurchaseConnectorA1s.AFPurchaseConnectorA1x<BillingClient> {
        @NonNull
        final PurchasesUpdatedListener updatesListener;

        public AFPurchaseConnectorA1v(@NonNull PurchasesUpdatedListener updatesListener) {
            this.updatesListener = updatesListener;
        }

        Context getContext() {
            return AFPurchaseConnectorA1r.this.context;
        }
    }

    /**
     * Only "subs" and "inapp" pass; any other type logs a warning and returns without a query.
     * Each id in productIds becomes one product entry tagged with the type, and the async query's
     * result goes to a new AFPurchaseConnectorA1q holding the type, the current listener, the
     * purchases and the subscribe flag.
     */
    private void queryProductDetails(@NonNull final String type, List<String> productIds, final List<Purchase> purchases, final boolean subscribe) {
        try {
            Integer key = -462860115;
            if (!"subs".equals(type) && !"inapp".equals(type)) {
                AFLogger.afWarnLog("[PurchaseConnector]: " + type + " SKU type is illegal");
                int i = stateB + 25;
                stateA = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return;
            }
            String joinedIds;
            try {
                Object[] args = new Object[2];
                args[1] = ", ";
                args[0] = productIds;
                // Shared cache keyed by an Integer, so the reflective lookup runs once and later
                // calls reuse the stored Method.
                Map<Integer, Object> methodCache = AFPurchaseConnectorA1y.setInAppValidationResultListener;
                Object method = methodCache.get(key);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The class is resolved at run time from three computed values, and its static
                    // method that takes a List and a CharSequence is looked up on it.
                    method = ((Class) AFPurchaseConnectorA1y.getPackageName((char) ((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 450),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 70,
                            70 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                            .getMethod("getOneTimePurchaseOfferDetails", List.class, CharSequence.class);
                    methodCache.put(key, method);
                }
                // A static call with the id list and ", " as separator; the returned string is
                // used only in the debug log below.
                joinedIds = (String) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AFLogger.afDebugLog("[PurchaseConnector]: Querying Sku details:\n\ttype: " + type + "\n\tSkus: "
                    + joinedIds);
            final ArrayList productList = new ArrayList<>();
            Iterator<String> iterator = productIds.iterator();
            stateA = (stateB + 67) % 128;
            while (iterator.hasNext()) {
                // One entry per id in list order; duplicate ids are not removed.
                MutablePair product = new MutablePair(1);
                product.first = iterator.next();
                product.second = type;
                productList.add(product.build());
            }

            AuthenticationTokenCache paramsBuilder = new AuthenticationTokenCache(20, false);
            paramsBuilder.setProductList(productList);
            final Jobs params = paramsBuilder.build();

            // A fresh callback for each call keeps the results of the "subs" and "inapp" queries
            // apart.
            billingClient.queryProductDetailsAsync(params, new AFPurchaseConnectorA1q(type, listener, purchases, subscribe));
        } catch (Throwable undeclared) {
            // Lets a checked Throwable from the reflective calls leave a method with no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs after billing setup. Only an OK result with the preference flag unset leads to a
     * purchase query, and that query reports back to onQueryPurchasesResponse because this
     * instance is passed as its listener.
     */
    private void checkPurchaseHistory(BillingResult billingResult) {
        try {
            Integer key = -1268747788;
            int i = stateA + 13;
            stateB = i % 128;
            int parity = i % 2;
            try {
                if (parity != 0) {
                    int responseCode = billingResult.zza;
                    throw null;
                }
                // A failed setup skips the history check without logging anything here.
                if (billingResult.zza != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                SharedPreferences prefs = preferences;
                int length = TextUtils.indexOf("", "", 0, 0) + 23;
                long uptimeMillis = SystemClock.uptimeMillis();
                int rotation = 10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                float minVolume = AudioTrack.getMinVolume();
                int shift = 276 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] outArray = new Object[1];
                // decode writes the preference key into outArray[0]; intern() returns the shared
                // canonical copy of that string.
                decode(length, rotation, "", shift, false, outArray);
                // onQueryPurchasesResponse sets this flag after an empty result; once it is true,
                // no later setup queries history again.
                if (prefs.getBoolean(((String) outArray[0]).intern(), false)) {
                    return;
                }
                DolbyVisionConfig params = new DolbyVisionConfig();
                // Only subscription purchases are queried on this path.
                params.codecs = "subs";
                billingClient.queryPurchasesAsync(params.build(), this);
            } catch (Throwable e) {
                // A failure is first passed to a reflectively found static toJsonMap(Throwable).
                // The cache key is the same one handlePurchases uses, so whichever runs first
                // fills the entry the other reads.
                try {
                    Object[] args = {e};
                    Map<Integer, Object> methodCache = AFPurchaseConnectorA1y.setInAppValidationResultListener;
                    Object method = methodCache.get(key);
                    if (method == null) {
                        method = ((Class) AFPurchaseConnectorA1y.getPackageName((char) (Gravity.getAbsoluteGravity(0, 0)
                                + 451), 70 - View.MeasureSpec.getMode(0), 70 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("toJsonMap", Throwable.class);
                        methodCache.put(key, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                // The failure is logged and swallowed, so the setup callback returns normally.
                AFLogger.afErrorLog("[PurchaseConnector]: Failed to log purchases history", e, true);
                return;
            }
            stateA = (stateB + 101) % 128;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        stateB = (stateA + 1) % 128;
        AFLogger.afDebugLog("[PurchaseConnector]: onPurchasesUpdated");
        handlePurchases(billingResult, purchases, false);
        int i = stateB + 47;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        int current = stateA;
        stateB = (current + 13) % 128;
        // On failure the flag is left unset, so the next setup queries history again.
        if (result.zza != BillingClient.BillingResponseCode.OK) {
            current += 15;
            stateB = current % 128;
            AFLogger.afWarnLog("[PurchaseConnector]: Failed to query purchases history");
            int i = stateB + 11;
            stateA = i % 128;
            if (i % 2 == 0) {
                int unused = 49 / 0;
            }
            return;
        }
        // at this point we set shared preferences so we avoid duplicated queries in future.
        if (purchases.isEmpty()) {
            // apply() writes the flag in the background and does not report whether the write
            // succeeded.
            SharedPreferences.Editor editor = preferences.edit();
            int length = 23 - KeyEvent.keyCodeFromString("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int rotation = 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int shift = 276 - View.resolveSizeAndState(0, 0, 0);
            Object[] outString = new Object[1];
            decode(length, rotation, "", shift, false, outString);
            editor.putBoolean(((String) outString[0]).intern(), true).apply();
            AFLogger.afDebugLog("[PurchaseConnector]: No active subscriptions and/or non-consumed one-time purchases found");
            return;
        }
        // History purchases go through with subscribed true.
        handlePurchases(result, purchases, true);
        stateA = (stateB + 59) % 128;
    }

    public AFPurchaseConnectorA1r(@NonNull final Context context, AFPurchaseConnectorA1r.AFPurchaseConnectorA1v updatesListener,
                                  @NonNull final SharedPreferences preferences) {
        if (updatesListener == null) {
            // With no wrapper given, updates are routed back to this instance's
            // onPurchasesUpdated.
            updatesListener = new AFPurchaseConnectorA1v(this);
        }
        // These must be assigned before the next line, because the wrapper's getContext reads
        // this.context.
        this.context = context;
        this.preferences = preferences;
        EmojiCompat$CompatInternal19 clientBuilder = new EmojiCompat$CompatInternal19(updatesListener.getContext());
        clientBuilder.mMetadataRepo = updatesListener.updatesListener;
        clientBuilder.mProcessor = new ImageCapture$1();
        billingClient = clientBuilder.build();
    }

    /**
     * For an OK result with a non-null list, every product id of every purchase is collected and
     * details are queried for both types. Any other result only logs a warning.
     */
    private void handlePurchases(BillingResult billingResult, List<Purchase> purchases, boolean subscribed) {
        try {
            Integer key = -1268747788;
            int i = (stateA + 79) % 128;
            stateB = i;
            try {
                if (billingResult.zza == BillingClient.BillingResponseCode.OK) {
                    i += 101;
                    stateA = i % 128;
                    // A null list with an OK code falls through to the setup-failure warning
                    // below.
                    if (purchases != null) {
                        if (billingClient != null) {
                            ArrayList productIds = new ArrayList<>();
                            for (Purchase purchase : purchases) {
                                // A purchase with several products adds all of them, so the list
                                // can be longer than the purchase count.
                                productIds.addAll(purchase.getProducts());
                            }
                            // We will query subscriptions first and then other SKUs
                            queryProductDetails("subs", productIds, purchases, subscribed);
                            // Both queries get the full id list, and the second is sent without
                            // waiting for the first to answer.
                            queryProductDetails("inapp", productIds, purchases, subscribed);
                        } else {
                            AFLogger.afWarnLog("[PurchaseConnector]: Got Ars billing callback but billing client is missing!");
                        }
                        return;
                    }
                }
                // Reached for a non-OK code or a null list; it logs the response code and the
                // result's second field.
                AFLogger.afWarnLog("[PurchaseConnector]: Failed to setup Ars Play billing service: " + billingResult.zza + " " + billingResult.zzb);
            } catch (Throwable e) {
                try {
                    Object[] args = {e};
                    Map<Integer, Object> methodCache = AFPurchaseConnectorA1y.setInAppValidationResultListener;
                    Object method = methodCache.get(key);
                    if (method == null) {
                        method = ((Class) AFPurchaseConnectorA1y.getPackageName((char) ((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 451), ExpandableListView.getPackedPositionGroup(0L) + 70,
                                69 - android.os.Process.getGidForName(""))).getMethod("toJsonMap", Throwable.class);
                        methodCache.put(key, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                // The exception is printed and logged but not rethrown, so the billing callback
                // returns normally.
                e.printStackTrace();
                AFLogger.afErrorLog("[PurchaseConnector]: Failed to query new purchase details", e, true);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void getOneTimePurchaseOfferDetails() {
        if (this.connected) {
            int i = stateA + 61;
            stateB = i % 128;
            this.connected = false;
            billingClient.startConnection(this);
            stateA = (stateB + 79) % 128;
        }
        int i = stateB + 37;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void getPackageName() {
        if (this.connected) {
            return;
        }
        int i = stateB + 61;
        stateA = i % 128;
        this.connected = i % 2 != 0;
        billingClient.endConnection();
        stateB = (stateA + 15) % 128;
    }

    @Override
    public boolean InAppPurchaseEvent() {
        int i = stateB + 63;
        int next = i % 128;
        stateA = next;
        boolean result;
        if (i % 2 == 0) {
            result = connected;
            int unused = 55 / 0;
        } else {
            result = connected;
        }
        next += 21;
        stateB = next % 128;
        return result;
    }

    @Override
    public void getOneTimePurchaseOfferDetails(AFPurchaseConnectorA1s.AFPurchaseConnectorA1v listener) {
        int current = stateA;
        this.listener = listener;
        int i = current + 51;
        stateB = i % 128;
        if (i % 2 != 0) {
            int unused = 20 / 0;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        stateB = (stateA + 81) % 128;
        AFLogger.afDebugLog("[PurchaseConnector]: onBillingServiceDisconnected");
        int i = stateB + 85;
        stateA = i % 128;
        if (i % 2 == 0) {
            int unused = 91 / 0;
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        stateA = (stateB + 75) % 128;
        AFLogger.afDebugLog("[PurchaseConnector]: onBillingSetupFinished");
        checkPurchaseHistory(billingResult);
        stateA = (stateB + 13) % 128;
    }

    /**
     * Builds a string in three passes: each source character is shifted by shift and reduced by
     * the value derived from decodeKey, the result is rotated left by rotation, and it is reversed
     * when reverse is true. The string is written to out[0].
     */
    private static void decode(int length, int rotation, String encoded, int shift, boolean reverse, Object[] out) {
        decodeStateB = (decodeStateA + 73) % 128;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        AFPurchaseConnectorA1j state = new AFPurchaseConnectorA1j();
        char[] result = new char[length];
        state.InAppPurchaseEvent = 0;
        decodeStateB = (decodeStateA + 125) % 128;
        while (true) {
            int index = state.InAppPurchaseEvent;
            if (index >= length) {
                break;
            }
            // Reads one source character for each output position, up to length.
            state.getOneTimePurchaseOfferDetails = source[index];
            char shifted = (char) (state.getOneTimePurchaseOfferDetails + shift);
            result[index] = (char) (shifted - (int) (decodeKey ^ 0xff78cddf281c7a32L));
            index++;
            state.InAppPurchaseEvent = index;
        }
        // rotate the decoded characters left by the given amount
        if (rotation > 0) {
            state.toJsonMap = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tail = state.toJsonMap;
            // For example, length 5 and rotation 2 turn "abcde" into "cdeab": copy[0..1] goes to
            // result[3..4], then copy[2..4] to result[0..2]. The rotation must not exceed length.
            System.arraycopy(copy, 0, result, length - tail, tail);
            int head = state.toJsonMap;
            System.arraycopy(copy, head, result, 0, length - head);
        }
        if (reverse) {
            decodeStateA = (decodeStateB + 41) % 128;
            char[] reversed = new char[length];
            state.InAppPurchaseEvent = 0;
            while (true) {
                int index = state.InAppPurchaseEvent;
                if (index >= length) {
                    break;
                }
                // Mirrors positions: index 0 takes the last character, index length-1 the first.
                reversed[index] = result[length - index - 1];
                index++;
                state.InAppPurchaseEvent = index;
            }
            result = reversed;
        }
        out[0] = new String(result);
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
