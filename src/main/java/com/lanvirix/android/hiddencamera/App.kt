/*
 * Sets up the app process once at start. It initializes AppsFlyer attribution, starts observing
 * Google Play purchases with subscription and in-app validation listeners, and initializes ad
 * revenue tracking. It then gives BonjourHelper a DNS-SD backend chosen by Android version.
 * Through Configuration.Provider it also supplies WorkManager's configuration. All setup runs
 * inside onCreate, after super.onCreate.
 */
package com.lanvirix.android.hiddencamera

import android.os.Build
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult
import com.lanvirix.android.hiddencamera.helper.BonjourHelper
import com.lanvirix.android.hiddencamera.rx2dnssd.Rx2DnssdBindable
import com.lanvirix.android.hiddencamera.rx2dnssd.Rx2DnssdEmbedded
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates Hilt_App from this annotation, and the class must extend it for injection to
 * work.
 */
@HiltAndroidApp
class App: Hilt_App(), Configuration.Provider {

    // WorkManager starts on demand with its default configuration (NotificationWorker needs no factory).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        // This call must come first, because the generated Hilt base class performs injection in
        // its own onCreate.
        super.onCreate()

        // The SDK instance is a shared singleton, so init configures the same object that start
        // then runs.
        val afInstance = AppsFlyerLib.getInstance()
        afInstance.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        afInstance.start(this)
        afInstance.setDebugLog(true)

        afInstance.start(
            applicationContext,
            "YOUR_APPSFLYER_DEV_KEY",
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                }

                override fun onError(code: Int, message: String) {
                }
            }
        )

        // With sandbox set to false, purchases are validated against the production Google Play
        // store. Observing begins only when startObservingTransactions runs on the built client.
        PurchaseClient.Builder(applicationContext, Store.GOOGLE)
            .logSubscriptions(true)
            .autoLogInApps(true)
            .setSandbox(
                false
            )
            .setSubscriptionValidationResultListener(object :
                PurchaseClient.SubscriptionPurchaseValidationResultListener {
                // A failure is only printed, and nothing is printed when throwable is null.
                override fun onFailure(errorMessage: String, throwable: Throwable?) {
                    throwable?.printStackTrace()
                }

                override fun onResponse(
                    purchaseVerificationResult: Map<String, SubscriptionValidationResult>?
                ) {
                }
            })
            .setInAppValidationResultListener(object :
                PurchaseClient.InAppPurchaseValidationResultListener {
                override fun onFailure(errorMessage: String, throwable: Throwable?) {
                    throwable?.printStackTrace()
                }

                override fun onResponse(
                    purchaseVerificationResult: Map<String, InAppPurchaseValidationResult>?
                ) {
                }
            })
            .build()
            .startObservingTransactions()

        AppsFlyerAdRevenue.initialize(
            AppsFlyerAdRevenue.Builder(this)
            .build())

        val bonjourHelper = BonjourHelper.getInstance(applicationContext)

        // getInstance may return null, and then the safe calls skip choosing a backend. They also
        // skip it when the helper has no context.
        bonjourHelper?.context?.let { context ->
            bonjourHelper.rxDnssd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                Rx2DnssdEmbedded(context)
            else
                Rx2DnssdBindable(context)
        }
    }
}
