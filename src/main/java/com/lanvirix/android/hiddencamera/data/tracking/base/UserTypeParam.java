/*
 * User tiers free, trial and premium, implemented as tracking parameters whose getParamName
 * returns the lowercase tier string.
 */
package com.lanvirix.android.hiddencamera.data.tracking.base;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum UserTypeParam implements FirebaseTrackingParam {
    /**
     * These strings read as values rather than keys, even though they share the interface with
     * AuthenticationParam.
     */
    FREE("free"),
    TRIAL("trial"),
    PREMIUM("premium");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String paramName;

    UserTypeParam(@NotNull String paramName) {
        this.paramName = paramName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getParamName() {
        return paramName;
    }
}
