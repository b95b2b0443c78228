/*
 * Holds typed references for R.layout.fragment_paywall_first_option: nine child views under a
 * ConstraintLayout root, including a RecyclerView, a ViewPager and a LinearLayoutCompat. The
 * inflate overloads inflate the layout and pass the root to bind. bind returns whatever its
 * forwarded invoke call returns, including any failure that call raises.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lottiefiles.welverio.core.widget.WelveRioAnimation;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.widget.loading.ProgressView;

/**
 * First-option paywall binding. lottieAnimation is a WelveRioAnimation from the welverio
 * library, not the airbnb LottieAnimationView used in other bindings, so their APIs differ.
 */
public final class FragmentPaywallFirstOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * llTerms is a LinearLayoutCompat, the AppCompat variant of LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llTerms;

  @NonNull
  public final WelveRioAnimation lottieAnimation;

  @NonNull
  public final RecyclerView recyclerViewPaywall;

  @NonNull
  public final AppCompatTextView tvContinueWithLimited;

  @NonNull
  public final AppCompatTextView tvYearItem;

  @NonNull
  public final LinearLayout viewBenefits;

  /**
   * viewPagerReviews is the older ViewPager, so it is driven by a PagerAdapter rather than a
   * RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager viewPagerReviews;

  /**
   * Assigns the arguments as given. The two AppCompatTextView parameters are adjacent and
   * interchangeable to the compiler, so their order must match the fields.
   */
  public FragmentPaywallFirstOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayoutCompat llTerms, @NonNull WelveRioAnimation lottieAnimation,
      @NonNull RecyclerView recyclerViewPaywall,
      @NonNull AppCompatTextView tvContinueWithLimited, @NonNull AppCompatTextView tvYearItem,
      @NonNull LinearLayout viewBenefits, @NonNull ViewPager viewPagerReviews) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.llTerms = llTerms;
    this.lottieAnimation = lottieAnimation;
    this.recyclerViewPaywall = recyclerViewPaywall;
    this.tvContinueWithLimited = tvContinueWithLimited;
    this.tvYearItem = tvYearItem;
    this.viewBenefits = viewBenefits;
    this.viewPagerReviews = viewPagerReviews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallFirstOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallFirstOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paywall_first_option, parent, false);
    // Attaching happens by hand after inflation. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallFirstOptionBinding bind(@NonNull View rootView) {
    // The lookups live in PaywallFirstOptionFragmentBindingFunction.
    return com.lanvirix.android.hiddencamera.ui.paywall.PaywallFirstOptionFragmentBindingFunction.INSTANCE.invoke(rootView);
  }
}
