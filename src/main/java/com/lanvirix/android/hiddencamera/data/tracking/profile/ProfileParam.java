/*
 * Holds the parameter keys that profile events can carry, each returning its fixed key string
 * through getParamName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.profile;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ProfileParam implements FirebaseTrackingParam {
    USER_TYPE("user_type"),
    REMINDER_ENABLED("reminder_enabled");

    /**
     * Created once at class load; getEntries hands back this list in declaration order, with
     * USER_TYPE first and REMINDER_ENABLED second.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    ProfileParam(String paramName) {
        this.paramName = paramName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getParamName() {
        return this.paramName;
    }
}
