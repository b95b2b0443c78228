package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Onboarding binding with two ConstraintLayout fields. rootView is what getRoot returns, while
 * viewRoot is a separate nested layout; do not confuse the two.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgOnboarding;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * view1 and view2 are both plain Views and tvTitle and tvDescription share a type, so argument
   * order must match the caller exactly.
   */
  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgOnboarding,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull View view1, @NonNull View view2,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imgOnboarding = imgOnboarding;
    this.lottieAnimationView = lottieAnimationView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
