/*
 * Lists the four main tabs in pager order, SCAN, INFRARED, NEWS and PROFILE, as a cached list.
 */
package com.lanvirix.android.hiddencamera.ui.main;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum MainTab {
    SCAN,
    INFRARED,
    NEWS,
    PROFILE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
