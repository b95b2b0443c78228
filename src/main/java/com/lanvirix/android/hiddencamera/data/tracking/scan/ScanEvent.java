/*
 * Names the analytics events for three scan kinds, Wi-Fi, Bluetooth and magnetic, each constant
 * returning its hand-written string through getEventName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scan;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Strings are written out per constant, not derived from the constant name. For example,
 * SCAN_WIFI_STOPPED reports fb_scan_wifi_stopped while SCAN_WIFI_SCAN_STARTED reports
 * fb_wifi_scan_started, so match logged data against the string.
 */
public enum ScanEvent implements FirebaseEvent {
    // WiFi Scan Events
    SCAN_WIFI_SCAN_STARTED("fb_wifi_scan_started"),
    SCAN_WIFI_SCAN_IN_PROGRESS("fb_wifi_scan_in_progress"),
    SCAN_WIFI_STOPPED("fb_scan_wifi_stopped"),
    SCAN_WIFI_SCAN_COMPLETED("fb_wifi_scan_completed"),
    SCAN_WIFI_SCAN_RESULT_VIEWED("fb_wifi_scan_result_viewed"),

    // Bluetooth Scan Events
    SCAN_BLUETOOTH_STARTED("fb_bluetooth_scan_started"),
    SCAN_BLUETOOTH_IN_PROGRESS("fb_bluetooth_scan_in_progress"),
    SCAN_BLUETOOTH_UNKNOWN_DEVICE_DETAIL("fb_bluetooth_unknown_device_detail"),
    SCAN_BLUETOOTH_STOPPED("fb_bluetooth_scan_stopped"),
    SCAN_BLUETOOTH_PAUSED("fb_bluetooth_scan_paused"),
    SCAN_BLUETOOTH_RESUMED("fb_bluetooth_scan_resumed"),

    // Magnetic Scan Events
    SCAN_MAGNETIC_STARTED("fb_magnetic_scan_started"),
    SCAN_MAGNETIC_IN_PROGRESS("fb_magnetic_scan_in_progress"),
    SCAN_MAGNETIC_FIELD_DETECTED("fb_magnetic_field_detected"),
    SCAN_MAGNETIC_STOPPED("fb_magnetic_scan_stopped");

    /**
     * Entries follow declaration order: 5 Wi-Fi, then 6 Bluetooth, then 4 magnetic, 15 in all.
     * Reordering constants changes both this order and each ordinal.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    ScanEvent(String eventName) {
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
