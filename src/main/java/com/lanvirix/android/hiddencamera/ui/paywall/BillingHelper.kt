/*
 * Wraps one Play Billing client for the paywall screens. initBilling stores the caller's
 * callbacks, reads the paywall config and connects the client. queryAllProducts then builds a
 * product list from that config in two chained async queries, in-app first and subscriptions
 * second. launchBilling starts a purchase, and onPurchasesUpdated reports the result, consumes the
 * purchase and acknowledges it when its config has a zero scan count. Call initBilling first:
 * until then billingClient and paywallConfig are null, so queries go nowhere and product lists
 * come back empty.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lanvirix.android.hiddencamera.data.models.PaywallConfig
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BillingHelper : PurchasesUpdatedListener, BillingClientStateListener {
    private var billingClient: BillingClient? = null
    /**
     * Runs work on IO. SupervisorJob keeps one failed child from cancelling the others, and the
     * empty handler drops uncaught exceptions from launched coroutines.
     */
    private val defaultScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    /**
     * Counts failed acknowledge calls. Once it reaches 3, handleNonConsumableProduct stops
     * acknowledging, and nothing here resets it.
     */
    private var tries = 0
    /**
     * Stays null unless initBilling got a BaseActivity. While null, queries build empty product
     * lists and purchases skip the acknowledge lookup.
     */
    private var paywallConfig: PaywallConfig? = null
    // Set by the paywall screens; gets the billing response code of a purchase that did not go through.
    internal var onPurchaseFailed: (Int) -> Unit = {}
    /**
     * Replaced on each initBilling call, like onPurchasesUpdated below, so only the latest
     * screen's callbacks fire.
     */
    private var onBillingSetupFinished: () -> Unit = {}
    private var onPurchasesUpdated: (Purchase) -> Unit = {}
    /**
     * Holds in-app results and then subscription results, and is passed to callers as this same
     * mutable instance.
     */
    private val skuDetails = ArrayList<ProductDetails>()
    /**
     * A ready client is reused and the setup callback runs at once. Otherwise a new client is
     * built, and startConnection reports back through the onBillingSetupFinished override.
     */
    internal fun initBilling(
        activity: Activity,
        onBillingSetupFinished: () -> Unit,
        onPurchasesUpdated: (Purchase) -> Unit,
    ) {
        this.onBillingSetupFinished = onBillingSetupFinished
        this.onPurchasesUpdated = onPurchasesUpdated

        paywallConfig = if (activity is BaseActivity) {
            RemoteConfigManager.getInstance()?.paywallConfig
        } else null

        if (billingClient == null || billingClient?.isReady == false) {
            billingClient =
                BillingClient.newBuilder(activity)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(this).build()
            billingClient?.startConnection(this)
        } else {
            this.onBillingSetupFinished.invoke()
        }
    }
    /**
     * Does nothing if initBilling never created a client.
     */
    internal fun launchBilling(activity: FragmentActivity, product: ProductDetails) {
        val paramsBuilder = ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(product)
        // Subscriptions are sent with the token of the first offer whose token is not blank, while
        // in-app products are sent without an offer token.
        val productDetailsParamsList = if (product.productType == BillingClient.ProductType.SUBS) {
            ArrayList(listOf(
                paramsBuilder
                    .setOfferToken(
                        product.subscriptionOfferDetails?.find { !it?.offerToken.isNullOrBlank() }?.offerToken.orEmpty()
                    )
                    .build()))
        } else {
            ArrayList(listOf(
                paramsBuilder
                    .build()
            ))
        }
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }
    /**
     * Invokes the stored callback whatever the response code, so a failed setup also counts as
     * finished.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        onBillingSetupFinished.invoke()
    }
    /**
     * No reconnect is tried here, but because isReady becomes false, the next initBilling call
     * builds and connects a fresh client.
     */
    override fun onBillingServiceDisconnected() {}

    /**
     * A non-OK code or a null or empty list goes to onPurchaseFailed with the raw code. Only the
     * first purchase is handled, and a pending one returns silently.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            onPurchaseFailed.invoke(billingResult.responseCode)
            return
        }
        val purchase = purchases.first()
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // The purchase is reported to the caller before consumeAsync is sent, and the consume
        // result is ignored.
        onPurchasesUpdated.invoke(purchase)
        val purchaseParams = ConsumeParams.newBuilder()
        purchaseParams.setPurchaseToken(purchase.purchaseToken)
        billingClient?.consumeAsync(purchaseParams.build()) { _, _ ->
        }
        // Searches the products of every config item for the purchase's first product id. Only a
        // matching config with scanCount exactly 0 is acknowledged; a null or non-zero count ends
        // here.
        paywallConfig?.items?.entries?.run {
            this.flatMap {
                it.value.products
            }.firstOrNull {
                it.productId == purchase.products.first()
            }?.let { productConfig ->
                productConfig.scanCount?.let {
                    if (it == 0) {
                        handleNonConsumableProduct(purchase)
                    }
                }
            }
        }
    }
    /**
     * From onPurchasesUpdated the state is always PURCHASED, so the pending check passes.
     * Acknowledging happens only while tries is under 3 and the purchase is not yet acknowledged.
     */
    private fun handleNonConsumableProduct(purchase: Purchase) {
        val skuDetailState = purchase.purchaseState
        if (skuDetailState != Purchase.PurchaseState.PENDING) {
            // Acknowledge NON-Consumable Purchase
            if (tries < 3 && !purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                acknowledgePurchaseParams.setPurchaseToken(purchase.purchaseToken)
                defaultScope.launch {
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
                        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            // Example: three non-OK results raise tries from 0 to 3, after which
                            // no purchase is acknowledged again.
                            tries += 1
                        }
                    }
                }
            }
        }
    }
    /**
     * If the in-app query returns a non-OK code, the subscription query is never started and
     * callback is never invoked.
     */
    internal fun queryAllProducts(callback: (List<ProductDetails>) -> Unit) {
        // Each query starts from an empty list, so products are not listed twice.
        skuDetails.clear()
        val allListener: (List<ProductDetails>) -> Unit = { callback.invoke(it) }
        val list = ArrayList<QueryProductDetailsParams.Product>()
        // In-app products are picked only by type "in-app", with no isActive filter, unlike
        // subscriptions.
        paywallConfig?.items?.flatMap {
            it.value.products
        }?.filter {
            it.type == "in-app"
        }?.forEach {
            list.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build())
        }
        if (list.isNotEmpty()) {
            val productDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(list).build()
            billingClient?.queryProductDetailsAsync(productDetailsParams) { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetailsList = productDetails.productDetailsList
                    if (productDetailsList.isNotEmpty()) {
                        skuDetails.addAll(productDetailsList)
                    }
                    // Chaining here makes the callback run once, with in-app and subscription
                    // results together.
                    queryProductsSubs(allListener)
                }
            }
        } else {
            // With no in-app ids, the subscription query runs directly.
            queryProductsSubs(allListener)
        }
    }

    /**
     * Takes only active products of type "subs". A non-OK response drops the callback, and with no
     * subscriptions the list is handed back as it stands.
     */
    private fun queryProductsSubs(callback: (List<ProductDetails>) -> Unit) {
        val list = ArrayList<QueryProductDetailsParams.Product>()
        paywallConfig?.items?.flatMap {
            it.value.products
        }?.filter {
            it.isActive
        }?.filter {
            it.type == "subs"
        }?.forEach {
            list.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build())
        }
        if (list.isNotEmpty()) {
            val productDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(list).build()
            billingClient?.queryProductDetailsAsync(productDetailsParams) { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetailsList = productDetails.productDetailsList
                    if (productDetailsList.isNotEmpty()) {
                        skuDetails.addAll(productDetailsList)
                    }
                    // Hands over skuDetails itself, so a caller keeping this list sees it emptied
                    // by the next queryAllProducts.
                    callback.invoke(skuDetails)
                }
            }
        } else {
            callback.invoke(skuDetails)
        }
    }

    /**
     * Checks in-app purchases only, ignores the response code and returns the first PURCHASED
     * entry, or null.
     */
    internal fun queryPurchasedProducts(callback: (Purchase?) -> Unit) {
        defaultScope.launch {
            val allListener = PurchasesResponseListener { _, purchaseList ->
                callback.invoke(purchaseList.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            }
            val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(
                BillingClient.ProductType.INAPP).build()
            billingClient?.queryPurchasesAsync(queryPurchasesParams, allListener)
        }
    }

    /**
     * Same query and result as queryPurchasedProducts, with the listener written inline.
     */
    internal fun queryPurchasedProductsWithPurchase(callback: (Purchase?) -> Unit) {
        defaultScope.launch {
            val params = QueryPurchasesParams.newBuilder()
            params.setProductType(BillingClient.ProductType.INAPP)
            billingClient?.queryPurchasesAsync(params.build(), PurchasesResponseListener { _, purchaseList ->
                callback.invoke(purchaseList.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            })
        }
    }

    /**
     * Passes the no-argument constructor to SingletonHolder with a Unit argument type.
     */
    companion object : SingletonHolder<BillingHelper, Unit>(::BillingHelper)
}
