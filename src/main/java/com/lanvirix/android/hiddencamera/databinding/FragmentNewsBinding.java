package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the news layout. The TabLayout and ViewPager2 are held separately; nothing here
 * links the tabs to the pager, so the caller must do that.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPremium;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the five views unchecked. imgPremium and tvCountDown are distinct types, so only a type
   * mismatch would be caught at compile time.
   */
  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPremium, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvCountDown, @NonNull ViewPager2 viewPager) {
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
