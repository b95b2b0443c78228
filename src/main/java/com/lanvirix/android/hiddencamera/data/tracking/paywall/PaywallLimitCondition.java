/*
 * Lists limit codes: a daily scan code each for network, infrared, bluetooth and magnetic scans,
 * plus one for viewing scan results, read through the final getValue; it implements no tracking
 * interface.
 */
package com.lanvirix.android.hiddencamera.data.tracking.paywall;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaywallLimitCondition {

    /**
     * These strings start with a capital L, unlike the lowercase keys in the other enums, and
     * String comparison is case-sensitive, so any code matching them must keep that case.
     */
    LIMIT_DAILY_SCAN_NETWORK("Limit_daily_scan_network"),
    LIMIT_DAILY_SCAN_INFRARED("Limit_daily_scan_infrared"),
    LIMIT_DAILY_SCAN_BLUETOOTH("Limit_daily_scan_bluetooth"),
    LIMIT_DAILY_SCAN_MAGNETIC("Limit_daily_scan_magnetic"),
    LIMIT_VIEW_SCAN_RESULT("Limit_view_scan_result"),

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    PaywallLimitCondition(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
