/*
 * Maps each subscription period, with or without a trial, and the lifetime option to its product
 * ID string, returned by getId.
 */
package com.lanvirix.android.hiddencamera.data.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ProductId {
    /**
     * Each trial ID is the plain ID plus a .trial suffix; LIFE_TIME has no trial counterpart.
     */
    WEEK("lanvirix.hiddencamera.week"),
    TRIAL_WEEK("lanvirix.hiddencamera.week.trial"),
    MONTH("lanvirix.hiddencamera.month"),
    TRIAL_MONTH("lanvirix.hiddencamera.month.trial"),
    YEAR("lanvirix.hiddencamera.year"),
    TRIAL_YEAR("lanvirix.hiddencamera.year.trial"),
    LIFE_TIME("lanvirix.hiddencamera.lifetime");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;

    ProductId(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return id;
    }
}
