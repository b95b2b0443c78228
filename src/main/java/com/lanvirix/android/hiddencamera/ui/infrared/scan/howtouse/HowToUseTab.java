/*
 * Lists the two how-to-use tabs, INFRARED and MAGNETIC, and exposes them as a cached list in
 * declaration order.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum HowToUseTab {
    INFRARED,
    MAGNETIC;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
