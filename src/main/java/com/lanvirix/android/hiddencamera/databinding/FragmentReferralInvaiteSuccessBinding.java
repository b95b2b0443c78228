/*
 * Binds the invite-success layout: a ConstraintLayout root plus the child views btnLogin, imgClose
 * and tvSubtitle. Both inflate overloads end in bind, which checks the three ids in that order. It
 * returns a binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentReferralInvaiteSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * No null checks are done here. bind is what makes sure each argument is a real view.
   */
  public FragmentReferralInvaiteSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgClose = imgClose;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralInvaiteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralInvaiteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root is what gets bound. A parent passed in
    // only shapes the root's layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_referral_invaite_success, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralInvaiteSuccessBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // The order of the lookups decides which id is reported when several are absent. With both
    // btnLogin and tvSubtitle missing, only btnLogin is named.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new FragmentReferralInvaiteSuccessBinding((ConstraintLayout) rootView, btnLogin,
          imgClose, tvSubtitle);
    }
    // This line is reached only through a break, so id is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
