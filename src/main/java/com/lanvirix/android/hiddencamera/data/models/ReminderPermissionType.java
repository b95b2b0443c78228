/*
 * Lists the two reminder permission kinds, Calendar and Notification, and exposes them as a cached
 * entries list.
 */
package com.lanvirix.android.hiddencamera.data.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ReminderPermissionType {
    Calendar,
    Notification;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
