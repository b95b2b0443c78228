package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the network scan screen's views: a content frame and an ad frame under a ConstraintLayout
 * root.
 */
public final class ActivityScanNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout viewAds;

  public ActivityScanNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout viewAds) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }
}
