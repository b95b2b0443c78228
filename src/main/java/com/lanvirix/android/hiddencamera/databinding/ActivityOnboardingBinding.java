package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.ui.widget.NonSwipeAbleViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the onboarding screen's views: a next button, a page indicator and a view pager.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Uses the app's own NonSwipeAbleViewPager type, so the pager here is that class rather than a
   * plain ViewPager.
   */
  @NonNull
  public final NonSwipeAbleViewPager viewPager;

  public ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull CircleIndicator indicator, @NonNull NonSwipeAbleViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root here is a LinearLayout, not a ConstraintLayout as in most other bindings.
    return rootView;
  }
}
