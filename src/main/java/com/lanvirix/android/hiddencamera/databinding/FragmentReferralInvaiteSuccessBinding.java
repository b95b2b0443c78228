package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the referral invite success screen, set once in the constructor.
 */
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
   * Stores the three child views and the root unchanged.
   */
  public FragmentReferralInvaiteSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgClose = imgClose;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the root constraint layout that contains the other views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
