/*
 * Ad-related analytics events, each holding the event name string that getEventName returns to
 * meet the FirebaseEvent contract.
 */
package com.lanvirix.android.hiddencamera.data.tracking.ads;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AdsEvent implements FirebaseEvent {
    /**
     * These names are plain snake case, without the fb_ prefix that the other event enums use.
     */
    AD_REWARD_CLICK("ad_reward_click"),
    AD_REWARD_IMPRESSION("ad_reward_impression");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String eventName;

    AdsEvent(@NotNull String eventName) {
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
