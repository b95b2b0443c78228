/*
 * Empty interface declaring no methods, so implementers gain nothing.
 */
package com.lanvirix.android.hiddencamera.ui.news.videos;

public interface NewsVideoFragment_GeneratedInjector {
}
