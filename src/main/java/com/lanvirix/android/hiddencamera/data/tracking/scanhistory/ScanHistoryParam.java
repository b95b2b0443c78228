/*
 * Holds the key strings for scan-history parameters: location, a suspicious-device count and a
 * timestamp, each returned by getParamName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scanhistory;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ScanHistoryParam implements FirebaseTrackingParam {
    LOCATION("location"),
    SUSPICIOUS_DEVICES_COUNT("suspicious_devices_count"),
    TIMESTAMP("timestamp");

    /**
     * Created once at class load, in declaration order: LOCATION, then SUSPICIOUS_DEVICES_COUNT,
     * then TIMESTAMP.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    ScanHistoryParam(String paramName) {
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
