/*
 * Holds typed references to R.layout.fragment_paywall: eleven child views under a ConstraintLayout
 * root. Among them are the app's ProgressView, a RecyclerView, a ViewPager and a LinearLayout. The
 * inflate overloads inflate the layout and hand the root to bind. bind returns whatever the
 * bindPaywallFragment call produces, so the lookup rules for this binding are set outside this
 * class.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvirix.android.hiddencamera.ui.widget.loading.ProgressView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerViewPaywall;

  @NonNull
  public final AppCompatTextView tvRestorePurchase;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final AppCompatTextView tvTermAndPrivacy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewBenefits;

  /**
   * viewPagerReviews is the older androidx ViewPager, which takes a PagerAdapter rather than the
   * RecyclerView.Adapter used by ViewPager2.
   */
  @NonNull
  public final ViewPager viewPagerReviews;

  @NonNull
  public final View viewTermAndPrivacy;

  /**
   * Fields are assigned exactly as passed. With three AppCompatTextView parameters, argument order
   * is the only thing tying each one to its field.
   */
  public FragmentPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView imgClose,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerViewPaywall,
      @NonNull AppCompatTextView tvRestorePurchase, @NonNull TextView tvTerm,
      @NonNull AppCompatTextView tvTermAndPrivacy, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout viewBenefits, @NonNull ViewPager viewPagerReviews,
      @NonNull View viewTermAndPrivacy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.progressView = progressView;
    this.recyclerViewPaywall = recyclerViewPaywall;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTerm = tvTerm;
    this.tvTermAndPrivacy = tvTermAndPrivacy;
    this.tvTitle = tvTitle;
    this.viewBenefits = viewBenefits;
    this.viewPagerReviews = viewPagerReviews;
    this.viewTermAndPrivacy = viewTermAndPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind receives the layout's root view; with attach true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // The lookups live in bindPaywallFragment.
    return com.lanvirix.android.hiddencamera.ui.paywall.BindPaywallFragmentKt.bindPaywallFragment(rootView);
  }
}
