package com.lanvirix.android.hiddencamera.ui.base;

/**
 * Marker type for the bottom sheet fragment's generated injector.
 */
public interface BaseBottomSheetDialogFragment_GeneratedInjector {
}
