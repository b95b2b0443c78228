/*
 * Empty interface; Hilt_RequestCalendarPermissionDialogFragment casts its component to this type.
 */
package com.lanvirix.android.hiddencamera.ui.profile;

public interface RequestCalendarPermissionDialogFragment_GeneratedInjector {
}
