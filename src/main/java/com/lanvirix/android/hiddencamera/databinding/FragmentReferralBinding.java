/*
 * Binds the referral layout's six named child views and its ConstraintLayout root into final
 * fields. Both inflate overloads end in bind, which looks up each id under the root in a fixed
 * order. It either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find, so a binding it returns never holds a null view.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * A child NestedScrollView found by id. The scrolling container is not the root; the root is the
   * ConstraintLayout in rootView.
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
   * Stores the arguments as given, with no checks. bind is the path that makes sure none of them
   * is null.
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

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, not the parent. Attaching,
    // if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    // With attachToParent true and a null parent, addView throws before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // The labelled block lets each failed lookup jump past the return with id still holding the id
    // that failed. The code after the block can only be reached through one of these breaks.
    missingId: {
      id = R.id.imgClose;
      // findChildViewById returns null when no child of rootView has this id. The generic result
      // is cast to the assigned type, so a view of the wrong class throws ClassCastException here,
      // not the NullPointerException below.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.rcvReferralReward;
      RecyclerView rcvReferralReward = ViewBindings.findChildViewById(rootView, id);
      if (rcvReferralReward == null) {
        break missingId;
      }

      id = R.id.tvNumberReferral;
      AppCompatTextView tvNumberReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberReferral == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      AppCompatTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.viewInviteNow;
      View viewInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteNow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // throws ClassCastException even when every id is present.
      return new FragmentReferralBinding((ConstraintLayout) rootView, imgClose, nestScrollView,
          rcvReferralReward, tvNumberReferral, tvTermAndCondition, viewInviteNow);
    }
    // Example: imgClose is found but nestScrollView is not. id still holds R.id.nestScrollView,
    // and the message ends with ":id/nestScrollView", the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
