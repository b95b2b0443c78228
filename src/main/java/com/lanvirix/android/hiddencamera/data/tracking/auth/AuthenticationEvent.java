/*
 * Authentication analytics events covering the option screen, the email OTP flow, Google sign-in,
 * account deletion, logout and permission prompts. Each constant holds the exact name that
 * getEventName returns, and all names share the fb_authen_ prefix. Login and signup completions
 * are separate constants for both the email and Google methods, and each method also has its own
 * started and failed events.
 */
package com.lanvirix.android.hiddencamera.data.tracking.auth;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AuthenticationEvent implements FirebaseEvent {
    OPTION_STARTED("fb_authen_option_started"),
    EMAIL_STARTED("fb_authen_email_started"),
    /**
     * OTP stays uppercase in these two names, so the strings are not uniformly lowercase;
     * analytics event names are matched exactly, case included.
     */
    EMAIL_ENTER_OTP("fb_authen_email_enter_OTP"),
    EMAIL_RESEND_OTP("fb_authen_email_resend_OTP"),
    EMAIL_FINISHED_LOGIN("fb_authen_email_finished_login"),
    EMAIL_FINISHED_SIGNUP("fb_authen_email_finished_signup"),
    EMAIL_FAILED("fb_authen_email_failed"),
    GOOGLE_STARTED("fb_authen_google_started"),
    GOOGLE_FINISHED_LOGIN("fb_authen_google_finished_login"),
    GOOGLE_FINISHED_SIGNUP("fb_authen_google_finished_signup"),
    GOOGLE_FAILED("fb_authen_google_failed"),
    DELETE_STARTED("fb_authen_delete_started"),
    DELETE_FINISHED("fb_authen_delete_finished"),
    LOGOUT_STARTED("fb_authen_logout_started"),
    LOGOUT_FINISHED("fb_authen_logout_finished"),
    PERMISSION_REQUESTED("fb_authen_permission_requested"),
    PERMISSION_SKIPPED("fb_authen_permission_skipped");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String eventName;

    AuthenticationEvent(@NotNull String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getEventName() {
        return eventName;
    }
}
