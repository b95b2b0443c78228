/*
 * Holds typed references to the views of the profile screen layout, so callers reach each view
 * through a final field instead of looking it up by id. Both inflate overloads build the layout's
 * view tree and pass its root to bind. bind does no lookups of its own and returns whatever
 * ProfileFragmentBindingFunction.INSTANCE.invoke builds from that root. Every field is set once in
 * the constructor, so a binding stays tied to the one view tree it was made from.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import com.lanvirix.android.hiddencamera.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ViewBinding asks only for getRoot. Everything else here is a holder of final fields or a static
 * factory.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetNow;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call shows or hides the whole set.
   */
  @NonNull
  public final Group grBoxPremium;

  @NonNull
  public final View shimViewPremium;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvSeconds;

  /**
   * grBanner, grBannerCountDown, grReward and grSignIn are also Groups. Their visibility reaches
   * all of their referenced views at once.
   */
  @NonNull
  public final Group grBanner;

  @NonNull
  public final Group grBannerCountDown;

  @NonNull
  public final Group grReward;

  @NonNull
  public final Group grSignIn;

  @NonNull
  public final AppCompatImageView imgBackgroundBanner;

  @NonNull
  public final AppCompatImageView imgBannerCountDown;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final AppCompatTextView tvExpired;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvReminderStatus;

  @NonNull
  public final AppCompatTextView tvtYourAccount;

  @NonNull
  public final View viewFeature;

  @NonNull
  public final View viewGuide;

  @NonNull
  public final View viewHistory;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewPolicy;

  @NonNull
  public final View viewRatting;

  @NonNull
  public final View viewReminder;

  @NonNull
  public final View viewReward;

  @NonNull
  public final View viewShare;

  @NonNull
  public final View viewSignIn;

  @NonNull
  public final View viewTerm;

  /**
   * Arguments are positional and many share a type (View, Group, AppCompatTextView), so the
   * compiler cannot catch two swapped arguments. The last six parameters, grBoxPremium through
   * tvSeconds, come after viewTerm even though their fields are declared near the top. Any caller
   * must follow this parameter order, not the field order.
   */
  public FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnGetNow,
      @NonNull Group grBanner, @NonNull Group grBannerCountDown, @NonNull Group grReward,
      @NonNull Group grSignIn, @NonNull AppCompatImageView imgBackgroundBanner,
      @NonNull AppCompatImageView imgBannerCountDown, @NonNull AppCompatImageView imgGift,
      @NonNull AppCompatTextView tvExpired, @NonNull AppCompatTextView tvFree,
      @NonNull AppCompatTextView tvReminderStatus, @NonNull AppCompatTextView tvtYourAccount,
      @NonNull View viewFeature, @NonNull View viewGuide, @NonNull View viewHistory,
      @NonNull View viewInfo, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewPolicy, @NonNull View viewRatting,
      @NonNull View viewReminder, @NonNull View viewReward, @NonNull View viewShare,
      @NonNull View viewSignIn, @NonNull View viewTerm,
      @NonNull Group grBoxPremium,
      @NonNull View shimViewPremium,
      @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvHours,
      @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvSeconds) {
    this.rootView = rootView;
    this.btnGetNow = btnGetNow;
    this.grBanner = grBanner;
    this.grBannerCountDown = grBannerCountDown;
    this.grReward = grReward;
    this.grSignIn = grSignIn;
    this.imgBackgroundBanner = imgBackgroundBanner;
    this.imgBannerCountDown = imgBannerCountDown;
    this.imgGift = imgGift;
    this.tvExpired = tvExpired;
    this.tvFree = tvFree;
    this.tvReminderStatus = tvReminderStatus;
    this.tvtYourAccount = tvtYourAccount;
    this.viewFeature = viewFeature;
    this.viewGuide = viewGuide;
    this.viewHistory = viewHistory;
    this.viewInfo = viewInfo;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewPolicy = viewPolicy;
    this.viewRatting = viewRatting;
    this.viewReminder = viewReminder;
    this.viewReward = viewReward;
    this.viewShare = viewShare;
    this.viewSignIn = viewSignIn;
    this.viewTerm = viewTerm;
    this.grBoxPremium = grBoxPremium;
    this.shimViewPremium = shimViewPremium;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object that was stored as rootView, typed as View to match the interface.
    // Code that needs ConstraintLayout methods can read the rootView field instead.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container. This suits a caller
    // that attaches the view itself later.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it. When
   * attaching is off, a parent is still useful because the inflater builds the root's layout
   * params for that container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToRoot true, LayoutInflater.inflate
    // returns the parent rather than the layout's root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point. If bind throws, the root stays attached to parent
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The lookups live in ProfileFragmentBindingFunction.
    return com.lanvirix.android.hiddencamera.ui.profile.ProfileFragmentBindingFunction.INSTANCE.invoke(rootView);
  }
}
