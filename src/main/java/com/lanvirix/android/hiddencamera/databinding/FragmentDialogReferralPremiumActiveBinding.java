package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanvirix.android.hiddencamera.R;

/**
 * Binding for fragment_dialog_referral_premium_active.xml: the views its callers read, found by id.
 */
public final class FragmentDialogReferralPremiumActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClaimLater;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout viewRoot;

  private FragmentDialogReferralPremiumActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClaimLater, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.btnClaimLater = btnClaimLater;
    this.imgClose = imgClose;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReferralPremiumActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReferralPremiumActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand, so bind always sees the root alone.
    View root = inflater.inflate(R.layout.fragment_dialog_referral_premium_active, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReferralPremiumActiveBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClaimLater;
      AppCompatButton btnClaimLater = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimLater == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // viewRoot is the root view itself, so it needs no lookup and no missing-id check.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentDialogReferralPremiumActiveBinding((ConstraintLayout) rootView,
          btnClaimLater, imgClose, viewRoot);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
