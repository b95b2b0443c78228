package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter;

import androidx.tracing.Trace;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum FilterType {
    TITLE,
    TITLE_PREMIUM,
    ITEM;

    /**
     * Built once from values(), so getEntries hands back the same list on every call, in
     * declaration order.
     */
    private static final EnumEntries<FilterType> $ENTRIES = Trace.enumEntries(values());

    @NotNull
    public static EnumEntries<FilterType> getEntries() {
        return $ENTRIES;
    }
}
