/*
 * Lists the parameter keys for onboarding events, each returned by getParamName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.onboarding;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OnboardingParam implements FirebaseTrackingParam {

    CONTENT_NAME("content_name"),
    ONBOARDING_CODE("onboarding_code"),
    /**
     * The key duration is the same string PaywallParam.DURATION uses, so the raw key alone does
     * not show which enum produced it.
     */
    DURATION("duration"),

    ;

    /**
     * Built once from values(); getEntries shares this list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    OnboardingParam(String paramName) {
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
