/*
 * Names the onboarding analytics events: a viewed and a clicked event for screens 1 and 2, viewed
 * and continue-clicked for screen 3, and FIRST_HOME; getEventName returns each fb_ string as
 * FirebaseEvent requires.
 */
package com.lanvirix.android.hiddencamera.data.tracking.onboarding;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OnboardingEvent implements FirebaseEvent {

    ONBOARDING_1_VIEWED("fb_onboarding_1_viewed"),
    ONBOARDING_1_CLICKED("fb_onboarding_1_clicked"),
    ONBOARDING_2_VIEWED("fb_onboarding_2_viewed"),
    ONBOARDING_2_CLICKED("fb_onboarding_2_clicked"),
    ONBOARDING_3_VIEWED("fb_onboarding_3_viewed"),
    ONBOARDING_3_CONTINUE_CLICKED("fb_onboarding_3_continue_clicked"),
    FIRST_HOME("fb_first_home"),

    ;

    /**
     * Filled once from values() when the class loads, so getEntries yields the same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    OnboardingEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getEventName() {
        return eventName;
    }

}
