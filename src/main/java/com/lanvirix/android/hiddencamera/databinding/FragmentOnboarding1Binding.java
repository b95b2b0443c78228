package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the single-page onboarding layout: just an image and a title over the root
 * ConstraintLayout.
 */
public final class FragmentOnboarding1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both child views are stored without checks. The non-null markers are annotations only and are
   * not enforced at runtime.
   */
  public FragmentOnboarding1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
