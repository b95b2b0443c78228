/*
 * Three kinds of list entry, with ordinals TITLE 0, TITLE_PREMIUM 1 and ITEM 2, exposed through
 * one entries list.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum FilterType {
    TITLE,
    TITLE_PREMIUM,
    ITEM;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<FilterType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FilterType> getEntries() {
        return $ENTRIES;
    }
}
