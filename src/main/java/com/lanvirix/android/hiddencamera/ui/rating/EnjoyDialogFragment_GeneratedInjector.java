/*
 * Empty interface; Hilt_EnjoyDialogFragment casts its component to this type in inject().
 */
package com.lanvirix.android.hiddencamera.ui.rating;

public interface EnjoyDialogFragment_GeneratedInjector {
}
