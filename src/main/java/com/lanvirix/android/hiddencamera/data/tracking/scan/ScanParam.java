/*
 * Lists the key strings for scan event parameters: counts found, signal strength, current and
 * maximum magnetic values, and a placement key.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scan;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Only the keys live here, returned by getParamName; the value stored under each key is supplied
 * by whoever builds the event.
 */
public enum ScanParam implements FirebaseTrackingParam {
    CAMERAS_FOUND("cameras_found"),
    SIGNAL_STRENGTH("signal_strength"),
    DEVICES_FOUND("devices_found"),
    MAGNETIC_VALUE("magnetic_value"),
    MAX_MAGNETIC_VALUE("max_magnetic_value"),
    SCAN_PLACEMENT("scan_placement");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    ScanParam(String paramName) {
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
