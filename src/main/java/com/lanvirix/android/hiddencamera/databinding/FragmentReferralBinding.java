package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the referral screen; all references are final and filled once by the
 * constructor.
 */
public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * A scrolling container; views inside it move with the scroll instead of staying pinned.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rcvReferralReward;

  @NonNull
  public final AppCompatTextView tvNumberReferral;

  @NonNull
  public final AppCompatTextView tvTermAndCondition;

  @NonNull
  public final View viewInviteNow;

  /**
   * Keeps each passed view as is; nothing here checks that they belong to the same layout.
   */
  public FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull NestedScrollView nestScrollView,
      @NonNull RecyclerView rcvReferralReward, @NonNull AppCompatTextView tvNumberReferral,
      @NonNull AppCompatTextView tvTermAndCondition, @NonNull View viewInviteNow) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.nestScrollView = nestScrollView;
    this.rcvReferralReward = rcvReferralReward;
    this.tvNumberReferral = tvNumberReferral;
    this.tvTermAndCondition = tvTermAndCondition;
    this.viewInviteNow = viewInviteNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
