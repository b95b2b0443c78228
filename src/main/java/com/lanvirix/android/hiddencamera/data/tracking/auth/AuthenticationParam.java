/*
 * Parameter keys attached to authentication events (user type, duration and error message), each
 * returned by getParamName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.auth;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AuthenticationParam implements FirebaseTrackingParam {
    USER_TYPE("user_type"),
    DURATION("duration"),
    ERROR_MESSAGE("error_message");

    /**
     * Built once from values(), keeping the declaration order USER_TYPE, DURATION, ERROR_MESSAGE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String paramName;

    AuthenticationParam(@NotNull String paramName) {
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
