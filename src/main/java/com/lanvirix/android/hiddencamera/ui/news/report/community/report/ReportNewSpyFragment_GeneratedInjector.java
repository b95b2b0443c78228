/*
 * Declares an empty interface with no methods or constants.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.report;

public interface ReportNewSpyFragment_GeneratedInjector {
}
