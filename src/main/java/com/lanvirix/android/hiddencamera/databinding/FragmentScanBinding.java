/*
 * Binds the scan layout: a premium image, a TabLayout, a countdown text and a
 * NonSwipeAbleViewPager under a ConstraintLayout root. Inflating hands the root to bind, which
 * looks up the four ids in that order. bind returns a full binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.hiddencamera.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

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
   * Typed as the project's NonSwipeAbleViewPager. The layout must declare that class for the
   * lookup in bind to pass its cast.
   */
  @NonNull
  public final NonSwipeAbleViewPager viewPager;

  /**
   * The four child views are all different types, so an argument out of place fails to compile
   * here.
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

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout's root rather than parent.
    // attachToParent is honoured by hand below.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookups run in field order, and the first one to return null ends the block through a break.
    missingId: {
      id = R.id.imgPremium;
      AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material library. The assignment casts the found view to it.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast to NonSwipeAbleViewPager happens on assignment. A plain view pager in the layout
      // would throw ClassCastException here, not the missing-id exception.
      NonSwipeAbleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new FragmentScanBinding((ConstraintLayout) rootView, imgPremium, tabLayout,
          tvCountDown, viewPager);
    }
    // Example: if only viewPager is absent, the three earlier lookups pass and the message names
    // viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
