/*
 * Names the two scan-history analytics events, a screen view and a detail view, each reported by
 * the fixed string from getEventName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scanhistory;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ScanHistoryEvent implements FirebaseEvent {
    SCAN_HISTORY_SCREEN_VIEWED("fb_scan_history_screen_viewed"),
    SCAN_HISTORY_DETAIL_VIEWED("fb_scan_history_detail_viewed");

    /**
     * Built once from values(), this list holds the two constants with SCAN_HISTORY_SCREEN_VIEWED
     * first.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    ScanHistoryEvent(String eventName) {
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
