/*
 * Runs the User Messaging Platform consent flow and then starts the Mobile Ads SDK and prefetches
 * interstitial and app-open ads. initialize launches on a main-thread scope. The scope's
 * SupervisorJob keeps one failed launch from cancelling later ones, and its empty exception
 * handler swallows failures. Purchased users return early. For everyone else, the code requests a
 * consent-info update, shows the form when one is required, and proceeds to SDK startup once
 * consent is obtained or not required. It also proceeds when the update request itself fails.
 */
package com.lanvirix.android.hiddencamera.ui.ads

import android.app.Activity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps no Activity: each initialize is given the current one.
 */
class AdsConsentManager private constructor(activity: Activity) {

    companion object : SingletonHolder<AdsConsentManager, Activity>(::AdsConsentManager)

    private val defaultScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    fun initialize(activity: Activity) {
        defaultScope.launch {
            // A null PaywallManager instance counts as not purchased, so the consent flow still
            // runs.
            val paywallManager = PaywallManager.getInstance()
            paywallManager?.let {
                if (it.isPurchased) {
                    return@launch
                }
            }

            // This is the shared continuation for both the success path and the failure path
            // below.
            val initializeNext: (Boolean) -> Unit = {
                // Admob Ads Initialize
                MobileAds.initialize(activity) {
                    // Both fetches run in the SDK's initialization-complete callback, so ads are
                    // requested only after startup finishes.
                    InterstitialAds.getInstance(activity)?.fetchAds("splash")

                    AppOpenAds.getInstance(activity)?.fetchAds {}
                }
            }

            // The debug settings apply only on devices whose hashed ids are listed here; those
            // devices are treated as being in the EEA.
            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(
                    ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId("B63A0A845D2EDC80197F29281218E112")
                        .addTestDeviceHashedId("8D75CEDAC01C1D73C3D7619D39FE0F02")
                        .addTestDeviceHashedId("5E68C5269B3E2F780E9D188F071F42B8")
                        .addTestDeviceHashedId("0ADB433170D8BBCF579DD91787FA4AEE")
                        .addTestDeviceHashedId("4DD80412788FD519E3ECE541517A274D")
                        .addTestDeviceHashedId("645ED298E448CBA496B40D99930F35ED")
                        .addTestDeviceHashedId("1F0AD135A0A5B01DD8DEA839EAF1B27C")
                        .addTestDeviceHashedId("58620B3439E0C398109024FE7AEB50FE")
                        .addTestDeviceHashedId("AF8003BA9B7B2A3265AF2CC5C4AB2796")
                        .addTestDeviceHashedId("41264A08298FFEFD1AF54B5C66BE2CDC")
                        .addTestDeviceHashedId("58620B3439E0C398109024FE7AEB50FE")
                        .addTestDeviceHashedId("645ED298E448CBA496B40D99930F35ED")
                        .addTestDeviceHashedId("CFFE8BFA80FA8B3018F94D967A526026")
                        .addTestDeviceHashedId("8557CFEC5B931330585641076878FC45")
                        .addTestDeviceHashedId("7DEA5793703E4D94D09B5D243521DD2C")
                        .build()
                )
                .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            consentInformation.canRequestAds()
            // The first callback runs when the consent-info update succeeds and the second when it
            // fails.
            consentInformation.requestConsentInfoUpdate(activity, params, {
                // The form is shown only if the updated status requires one. The listener runs
                // either way.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    // Continue only once consent is not required or has been obtained
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
                        || consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        // Any other status, such as REQUIRED or UNKNOWN, ends this call without
                        // starting the SDK.
                        initializeNext(consentInformation.canRequestAds())
                    }
                }
            }, {
                initializeNext(consentInformation.canRequestAds())
            })
        }
    }

}
