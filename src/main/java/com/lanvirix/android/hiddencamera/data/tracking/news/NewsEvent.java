/*
 * Names the analytics events of the news screens for reports, articles and videos; each constant
 * stores its fixed fb_news_ string and returns it from getEventName to satisfy FirebaseEvent.
 */
package com.lanvirix.android.hiddencamera.data.tracking.news;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.data.tracking.base.FirebaseEvent;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum NewsEvent implements FirebaseEvent {

    NEWS_REPORTS_TAB_VIEWED("fb_news_reports_tab_viewed"),
    NEWS_REPORT_DETAIL_VIEWED("fb_news_report_detail_viewed"),
    NEWS_ARTICLES_TAB_VIEWED("fb_news_articles_tab_viewed"),
    NEWS_ARTICLE_SELECTED("fb_news_article_selected"),
    NEWS_VIDEOS_TAB_VIEWED("fb_news_videos_tab_viewed"),
    NEWS_VIDEO_SELECTED("fb_news_video_selected"),
    NEWS_VIDEO_PLAYED("fb_news_video_played"),
    NEWS_VIDEO_CLOSED("fb_news_video_closed"),

    ;

    /**
     * Created once from values() when the class loads, keeping declaration order, so getEntries
     * returns the same list each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    NewsEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getEventName() {
        return eventName;
    }
}
