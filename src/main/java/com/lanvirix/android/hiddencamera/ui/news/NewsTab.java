/*
 * Lists the news tabs Report, Articles and Videos, each with a string resource for its title, and
 * exposes them as a cached list in declaration order.
 */
package com.lanvirix.android.hiddencamera.ui.news;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.R;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum NewsTab {
    Report(R.string.reports),
    Articles(R.string.articles),
    Videos(R.string.videos);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * String resource id for the tab title, set once per constant.
     */
    private final int nameRes;

    NewsTab(int nameRes) {
        this.nameRes = nameRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
