/*
 * Holds the parameter keys sent with news events; getParamName exposes each key, written in
 * snake_case without the fb_ prefix that the event names use.
 */
package com.lanvirix.android.hiddencamera.data.tracking.news;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseTrackingParam;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum NewsParam implements FirebaseTrackingParam {

    LOCATION("location"),
    DATETIME("datetime"),
    ARTICLE_TITLE("article_title"),
    VIDEO_TITLE("video_title"),
    DURATION_PLAYED("duration_played"),

    ;

    /**
     * Built once from values() when the enum loads; getEntries returns this shared list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String paramName;

    NewsParam(String paramName) {
        this.paramName = paramName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getParamName() {
        return paramName;
    }
}
