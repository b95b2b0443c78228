/*
 * Maps each profile-area analytics event to a fixed name string, which getEventName from the
 * FirebaseEvent interface returns, so callers pass a constant instead of a raw string.
 */
package com.lanvirix.android.hiddencamera.data.tracking.profile;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * The string in parentheses is what gets reported, not the constant's name. Renaming a constant
 * leaves the logged name unchanged, while editing a string starts a new event name.
 */
public enum ProfileEvent implements FirebaseEvent {
    PROFILE_SCREEN_VIEWED("fb_profile_screen_viewed"),
    PROFILE_SIGN_IN_CLICKED("fb_profile_sign_in_clicked"),
    PROFILE_SCAN_HISTORY_CLICKED("fb_profile_scan_history_clicked"),
    PROFILE_GUIDE_CLICKED("fb_profile_guide_clicked"),
    PROFILE_REMINDER_TOGGLED("fb_profile_reminder_toggled"),
    PROFILE_RATE_APP_CLICKED("fb_profile_rate_app_clicked"),
    PROFILE_SHARE_APP_CLICKED("fb_profile_share_app_clicked"),
    PROFILE_CALENDAR_ACCESS_REQUESTED("fb_profile_calendar_access_requested"),
    PROFILE_CALENDAR_ACCESS_ENABLED("fb_profile_calendar_access_enabled"),
    PROFILE_CALENDAR_ACCESS_DENIED("fb_profile_calendar_access_denied"),
    USER_RATING_STARTED("fb_user_rating_started"),
    USER_RATING_FINISHED("fb_user_rating_finished");

    /**
     * Built once from values() when the class loads, so getEntries returns this same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    ProfileEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getEventName() {
        return this.eventName;
    }

}
