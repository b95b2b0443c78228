package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the profile screen's views; viewRoot is a separate ConstraintLayout field from rootView.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * A second ConstraintLayout, distinct from rootView, which getRoot never returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  public ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContainer, @NonNull FrameLayout viewAds,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.viewAds = viewAds;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
