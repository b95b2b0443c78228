/*
 * Binds the activity_onboarding layout, a LinearLayout root holding a next button, a circle page
 * indicator and a NonSwipeAbleViewPager. inflate creates the tree and passes its root to bind,
 * which resolves the three children by id and throws naming the first one missing. The resulting
 * binding exposes the children as final fields next to getRoot.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lanvirix.android.hiddencamera.ui.widget.NonSwipeAbleViewPager;

import me.relex.circleindicator.CircleIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final NonSwipeAbleViewPager viewPager;

  /**
   * Stores the four views as given; it is the constructor bind reaches after all three ids
   * resolve.
   */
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
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching follows below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookup order is btnNext, indicator, viewPager; if btnNext and viewPager are both absent, the
    // message names btnNext because the block is left at the first failure.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeAbleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type throws ClassCastException here,
      // after all three lookups succeed.
      return new ActivityOnboardingBinding((LinearLayout) rootView, btnNext, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
