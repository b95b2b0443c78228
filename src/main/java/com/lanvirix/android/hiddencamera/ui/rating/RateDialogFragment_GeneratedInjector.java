/*
 * Empty interface; Hilt_RateDialogFragment casts its component to this type in inject().
 */
package com.lanvirix.android.hiddencamera.ui.rating;

public interface RateDialogFragment_GeneratedInjector {
}
