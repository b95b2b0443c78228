/*
 * Empty interface that the search dialog base casts its component to.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.search;

public interface SearchReportDialogFragment_GeneratedInjector {
}
