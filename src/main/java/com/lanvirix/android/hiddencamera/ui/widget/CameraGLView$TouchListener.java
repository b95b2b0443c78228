/*
 * Declares an empty public interface with no members.
 */
package com.lanvirix.android.hiddencamera.ui.widget;

public interface CameraGLView$TouchListener {
}
