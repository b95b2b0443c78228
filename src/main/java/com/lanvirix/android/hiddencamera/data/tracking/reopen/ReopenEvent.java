/*
 * A one-constant event set whose only member, REOPEN, reports the name fb_re_open through
 * getEventName.
 */
package com.lanvirix.android.hiddencamera.data.tracking.reopen;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ReopenEvent implements FirebaseEvent {
    REOPEN("fb_re_open");

    /**
     * With a single constant, this entries list always has exactly one element, REOPEN.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    ReopenEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getEventName() {
        return this.eventName;
    }
}
