/*
 * Enumerates CENTER, LEFT and RIGHT, exposed through getEntries as a Kotlin EnumEntries list built
 * once from values().
 */
package com.lanvirix.android.hiddencamera.ui.widget;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SeekMode {

    CENTER, LEFT, RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
