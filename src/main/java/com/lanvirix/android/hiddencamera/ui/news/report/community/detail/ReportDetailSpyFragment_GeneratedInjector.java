/*
 * Empty interface with no methods, adding no members to implementers.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail;

public interface ReportDetailSpyFragment_GeneratedInjector {
}
