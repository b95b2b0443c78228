package com.lanvirix.android.hiddencamera.ui.base;

/**
 * Hilt_BaseBottomSheetFullScreenDialogFragment casts its generated component to this type.
 */
public interface BaseBottomSheetFullScreenDialogFragment_GeneratedInjector {
}
