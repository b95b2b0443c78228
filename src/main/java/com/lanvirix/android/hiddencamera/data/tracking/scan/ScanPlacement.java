/*
 * Holds two placement tags, each carrying a lowercase string from getValue.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scan;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike the event and parameter enums, this one implements no tracking interface, so its string
 * is read through getValue rather than an interface method.
 */
public enum ScanPlacement {
    HOME("home"),
    INFRARED_DOUBLE_CHECK("infrared_double_check");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    ScanPlacement(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
