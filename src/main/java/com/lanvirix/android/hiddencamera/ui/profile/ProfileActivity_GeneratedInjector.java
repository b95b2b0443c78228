/*
 * Empty interface; Hilt_ProfileActivity casts its component to this type.
 */
package com.lanvirix.android.hiddencamera.ui.profile;

public interface ProfileActivity_GeneratedInjector {
}
