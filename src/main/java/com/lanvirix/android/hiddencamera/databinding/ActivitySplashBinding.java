package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the splash screen; it keeps only the root view and a classId.
 */
public final class ActivitySplashBinding implements ViewBinding {
  // Identifies which of the merged layouts this binding was created for.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  /**
   * The imageView argument is accepted but never stored, so this binding exposes no field for it.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Every case returns the same rootView, so classId never changes which view is returned.
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      default:
        return rootView;
    }
  }
}
