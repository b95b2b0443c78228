/*
 * Lists the strings onboarding, limit, reopen, setting, icon and notification, each read through
 * the final getValue; it implements no tracking interface.
 */
package com.lanvirix.android.hiddencamera.data.tracking.paywall;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum StoreCondition {

    ONBOARDING("onboarding"),
    LIMIT("limit"),
    REOPEN("reopen"),
    SETTING("setting"),
    ICON("icon"),
    NOTIFICATION("notification"),

    ;

    /**
     * Built once from values(); getEntries shares it in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    StoreCondition(String value) {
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
