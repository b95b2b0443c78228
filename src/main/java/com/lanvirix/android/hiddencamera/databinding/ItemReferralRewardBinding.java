package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanvirix.android.hiddencamera.R;

/**
 * Binding for item_referral_reward.xml: the views its callers read, found by id.
 */
public final class ItemReferralRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIconReward;

  @NonNull
  public final AppCompatImageView imgNextReward;

  @NonNull
  public final ProgressBar sbProcess;

  @NonNull
  public final AppCompatTextView tvClaim;

  @NonNull
  public final AppCompatTextView tvRewardDesc;

  @NonNull
  public final AppCompatTextView tvRewardTitle;

  @NonNull
  public final AppCompatTextView tvRewardType;

  private ItemReferralRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIconReward, @NonNull AppCompatImageView imgNextReward,
      @NonNull ProgressBar sbProcess, @NonNull AppCompatTextView tvClaim,
      @NonNull AppCompatTextView tvRewardDesc, @NonNull AppCompatTextView tvRewardTitle,
      @NonNull AppCompatTextView tvRewardType) {
    this.rootView = rootView;
    this.imgIconReward = imgIconReward;
    this.imgNextReward = imgNextReward;
    this.sbProcess = sbProcess;
    this.tvClaim = tvClaim;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardTitle = tvRewardTitle;
    this.tvRewardType = tvRewardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_referral_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralRewardBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // All seven views are required and are checked in field order. The exception names only the
      // first id that is absent, so several missing views surface one at a time.
      id = R.id.imgIconReward;
      AppCompatImageView imgIconReward = ViewBindings.findChildViewById(rootView, id);
      if (imgIconReward == null) {
        break missingId;
      }

      id = R.id.imgNextReward;
      AppCompatImageView imgNextReward = ViewBindings.findChildViewById(rootView, id);
      if (imgNextReward == null) {
        break missingId;
      }

      id = R.id.sbProcess;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of returning null.
      ProgressBar sbProcess = ViewBindings.findChildViewById(rootView, id);
      if (sbProcess == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      AppCompatTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc;
      AppCompatTextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      AppCompatTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardType;
      AppCompatTextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType == null) {
        break missingId;
      }

      // The root is cast without a check, so anything other than a ConstraintLayout throws
      // ClassCastException.
      return new ItemReferralRewardBinding((ConstraintLayout) rootView, imgIconReward,
          imgNextReward, sbProcess, tvClaim, tvRewardDesc, tvRewardTitle, tvRewardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
