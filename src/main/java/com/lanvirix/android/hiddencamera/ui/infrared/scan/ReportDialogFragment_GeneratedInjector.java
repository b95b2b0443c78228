/*
 * Empty interface with no members; the report dialog's component is cast to it.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan;

public interface ReportDialogFragment_GeneratedInjector {
}
