/*
 * Guide tour analytics events: one viewed and one closed event for each of the Wi-Fi, Bluetooth
 * and magnetic scan guides. getEventName returns the stored name, which always starts with
 * fb_guide_.
 */
package com.lanvirix.android.hiddencamera.data.tracking.guidetour;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum GuideTourEvent implements FirebaseEvent {
    /**
     * Each name is fb_guide, the scan kind, scan, then viewed or closed, joined by underscores; a
     * new scan kind needs both strings.
     */
    GUIDE_WIFI_SCAN_VIEWED("fb_guide_wifi_scan_viewed"),
    GUIDE_WIFI_SCAN_CLOSED("fb_guide_wifi_scan_closed"),
    GUIDE_BLUETOOTH_SCAN_VIEWED("fb_guide_bluetooth_scan_viewed"),
    GUIDE_BLUETOOTH_SCAN_CLOSED("fb_guide_bluetooth_scan_closed"),
    GUIDE_MAGNETIC_SCAN_VIEWED("fb_guide_magnetic_scan_viewed"),
    GUIDE_MAGNETIC_SCAN_CLOSED("fb_guide_magnetic_scan_closed");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String eventName;

    GuideTourEvent(@NotNull String eventName) {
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
