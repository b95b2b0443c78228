/*
 * Lists the parameter keys that go with infrared events; getParamName returns each constant's key,
 * which, unlike the event names, has no fb_ prefix.
 */
package com.lanvirix.android.hiddencamera.data.tracking.infrared;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum InfraredParam implements FirebaseTrackingParam {

    LIGHT_MODE("light_mode"),
    EXPOSURE_VALUE("exposure_value"),
    VIDEO_DURATION("video_duration"),
    FILTER_NAME("filter_name"),
    MAGNETIC_VALUE("magnetic_value"),

    ;

    /**
     * Holds every constant in declaration order, built from values() once when the enum loads and
     * shared by all getEntries calls.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    InfraredParam(String paramName) {
        this.paramName = paramName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getParamName() {
        return paramName;
    }
}
