/*
 * Names the analytics events of the infrared tool: each constant carries a fixed event string and
 * hands it out through getEventName, the accessor its FirebaseEvent interface requires. Every
 * string shares the fb_infrared_tool_ prefix, so a new constant should keep that pattern to stay
 * grouped with the rest.
 */
package com.lanvirix.android.hiddencamera.data.tracking.infrared;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum InfraredEvent implements FirebaseEvent {

    INFRARED_TOOL_SCREEN_VIEWED("fb_infrared_tool_screen_viewed"),
    INFRARED_TOOL_LIGHT_TOGGLED("fb_infrared_tool_light_toggled"),
    INFRARED_TOOL_EXPOSURE_CHANGED("fb_infrared_tool_exposure_changed"),
    INFRARED_TOOL_RECORD_STARTED("fb_infrared_tool_record_started"),
    INFRARED_TOOL_RECORD_STOPPED("fb_infrared_tool_record_stopped"),
    INFRARED_TOOL_FILTER_SELECTED("fb_infrared_tool_filter_selected"),
    INFRARED_TOOL_MAGNETIC_SCAN_STARTED("fb_infrared_tool_magnetic_scan_started"),
    INFRARED_TOOL_MAGNETIC_FIELD_DETECTED("fb_infrared_tool_magnetic_field_detected"),
    INFRARED_TOOL_HOW_TO_USE_CLICKED("fb_infrared_tool_how_to_use_clicked"),

    ;

    /**
     * Built once when the enum class initialises, from values(), so getEntries hands back the same
     * list, in declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    InfraredEvent(String name) {
        this.eventName = name;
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
