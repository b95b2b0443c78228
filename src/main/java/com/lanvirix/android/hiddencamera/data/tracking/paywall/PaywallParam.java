/*
 * Holds the parameter keys attached to paywall events, covering paywall and limit codes,
 * placement, country, currency, product, value and timing; getParamName returns each one.
 */
package com.lanvirix.android.hiddencamera.data.tracking.paywall;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaywallParam implements FirebaseTrackingParam {

    PAYWALL_CODE("paywall_code"),
    LIMIT_CODE("limit_code"),
    PAYWALL_PLACEMENT("paywall_placement"),
    COUNTRY("country"),
    CURRENCY("currency"),
    PRODUCT_ID("product_id"),
    PRODUCT_NAME("product_name"),
    VALUE("value"),
    /**
     * Shares the key duration with OnboardingParam.DURATION.
     */
    DURATION("duration"),
    TIME_TO_EVENT("time_to_event"),
    TIME_ON_PAYWALL("time_on_paywall"),

    ;

    /**
     * Built once from values() when the class loads; getEntries returns this same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    PaywallParam(String paramName) {
        this.paramName = paramName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getParamName() {
        return paramName;
    }
}
