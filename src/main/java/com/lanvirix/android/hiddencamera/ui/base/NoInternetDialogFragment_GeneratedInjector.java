package com.lanvirix.android.hiddencamera.ui.base;

/**
 * Case 0 of Hilt_NoInternetDialogFragment casts its generated component to this type.
 */
public interface NoInternetDialogFragment_GeneratedInjector {
}
