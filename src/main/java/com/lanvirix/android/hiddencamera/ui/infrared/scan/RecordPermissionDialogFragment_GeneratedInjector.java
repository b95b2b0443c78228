/*
 * Empty interface with no members; the record permission dialog's component is cast to it.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan;

public interface RecordPermissionDialogFragment_GeneratedInjector {
}
