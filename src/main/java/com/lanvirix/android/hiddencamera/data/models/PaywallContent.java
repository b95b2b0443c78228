/*
 * Lists paywall variants, each pairing a layout name string with an integer content code.
 */
package com.lanvirix.android.hiddencamera.data.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaywallContent {
    /**
     * Codes are not unique: VERTICAL, HORIZONTAL and FREE_TRIAL all use 1, so a code cannot be
     * mapped back to a single constant.
     */
    ONE_ITEMS("1 Items", 0),
    VERTICAL("vertical", 1),
    HORIZONTAL("horizontal", 1),
    FREE_TRIAL("free_trial", 1),
    DISCOUNT("paywall_discount", 2);

    /**
     * Built once from values(), so getEntries returns the same list each time, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String paywallLayout;

    private final int contentCode;

    PaywallContent(@NotNull String paywallLayout, int contentCode) {
        this.paywallLayout = paywallLayout;
        this.contentCode = contentCode;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getContentCode() {
        return contentCode;
    }

    @NotNull
    public final String getPaywallLayout() {
        return paywallLayout;
    }

}
