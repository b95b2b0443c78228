/*
 * Empty interface; the dialog base class casts its component to it.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content;

public interface ReportContentDialogFragment_GeneratedInjector {
}
