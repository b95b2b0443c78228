package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the enjoy dialog, with a yes button, a close image and a classId.
 */
public final class FragmentDialogEnjoyBinding implements ViewBinding {
  // Identifies which of the merged layouts this binding was created for.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatImageView imgClose;

  public FragmentDialogEnjoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnYes, @NonNull AppCompatImageView imgClose, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // All branches return rootView, so the returned view is the same for any classId.
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }
}
