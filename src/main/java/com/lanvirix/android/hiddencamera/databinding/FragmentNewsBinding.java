/*
 * Binds R.layout.fragment_news to its ConstraintLayout root and four children: an image view, a
 * TabLayout, a text view and a ViewPager2. Inflation goes through either inflate overload into
 * bind, which resolves the children by id in a fixed order. bind builds the binding only when all
 * four exist.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPremium;

  /**
   * tabLayout and viewPager are separate widgets here, and nothing in this binding links them, so
   * any syncing of tabs to pages is done by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * viewPager is a ViewPager2, which is built on RecyclerView and takes a RecyclerView.Adapter,
   * unlike the older ViewPager class.
   */
  @NonNull
  public final ViewPager2 viewPager;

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

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without LayoutParams, so prefer the
    // parent overload when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.imgPremium;
      AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.tabLayout;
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast ties this binding to a root of that type; changing the root type
      // in the layout makes bind fail at runtime.
      return new FragmentNewsBinding((ConstraintLayout) rootView, imgPremium, tabLayout,
          tvCountDown, viewPager);
    }
    // getResourceName itself throws Resources.NotFoundException when id has no entry, and that
    // exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
