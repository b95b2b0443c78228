/*
 * Names the analytics events for the paywall and purchase flow: paywall views and skips,
 * purchases, trials, renewals, restores, checkout outcomes and timing events. Each constant keeps
 * its fb_ string and returns it from getEventName, the method FirebaseEvent requires.
 */
package com.lanvirix.android.hiddencamera.data.tracking.paywall;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaywallEvent implements FirebaseEvent {

    PAYWALL_VIEWS("fb_paywall_views"),
    PAYWALL_SKIP("fb_paywall_skip"),
    PAYWALL_SKIP_OFFER("fb_paywall_skip_offer"),
    GENERAL_IN_APP_PURCHASE("fb_in_app_purchase"),

    DIRECT_SUBSCRIBE("fb_direct_subscribe"),

    /**
     * PURCHASED maps to fb_purchase and GENERAL_IN_APP_PURCHASE to fb_in_app_purchase, so search
     * logs by the string, not the constant name.
     */
    PURCHASED("fb_purchase"),

    /**
     * The only string here that ends in an underscore, fb_iap_; getEventName returns it unchanged.
     */
    IAP_PURCHASE_NAME("fb_iap_"),
    TRIAL_START("fb_trial_start"),
    TRIAL_TO_SUBSCRIBE("fb_trial_to_subscribe"),
    RENEW("fb_renew"),
    RESTORE_PURCHASE_FINISHED("fb_restore_purchase_finished"),
    RESTORE_PURCHASE_FAILED("fb_restore_purchase_failed"),
    IAP_PURCHASE_CHECKOUT_STARTED("fb_in_app_purchase_checkout_started"),
    IAP_PURCHASE_CHECKOUT_FAILED("fb_in_app_purchase_checkout_failed"),

    TIME_TO_IAP("fb_time_to_iap"),
    TIME_ON_PAYWALL_TO_IAP("fb_time_on_paywall_to_iap"),
    TIME_ON_PAYWALL_TO_SKIP("fb_time_on_paywall_to_skip"),

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    PaywallEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getEventName() {
        return eventName;
    }
}
