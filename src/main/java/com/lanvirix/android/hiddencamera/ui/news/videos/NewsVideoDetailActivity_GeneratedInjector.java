/*
 * Empty interface the video detail activity casts its component to.
 */
package com.lanvirix.android.hiddencamera.ui.news.videos;

public interface NewsVideoDetailActivity_GeneratedInjector {
}
