/*
 * Declares an empty public interface with no methods or constants.
 */
package com.lanvirix.android.hiddencamera.ui.widget;

public interface LimitScanDialogFragment_GeneratedInjector {
}
