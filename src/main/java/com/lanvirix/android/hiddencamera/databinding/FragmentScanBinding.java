package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the scan screen, including the tabs and the pager they sit above.
 */
public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPremium;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * A project pager type rather than the stock one, so code reaching it needs this exact class.
   */
  @NonNull
  public final NonSwipeAbleViewPager viewPager;

  /**
   * Stores the root and four children exactly as passed.
   */
  public FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPremium, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvCountDown, @NonNull NonSwipeAbleViewPager viewPager) {
    this.rootView = rootView;
    this.imgPremium = imgPremium;
    this.tabLayout = tabLayout;
    this.tvCountDown = tvCountDown;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
