package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the referral code dialog's views: a code input, a claim button, an invalid-code text and
 * three nested ConstraintLayouts.
 */
public final class FragmentDialogReferralCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  /**
   * clBackground, clBottomDialog and viewRoot are all ConstraintLayouts separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clBottomDialog;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvInvalidCode;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Each argument is stored in the same-named field, and all are marked NonNull.
   */
  public FragmentDialogReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClaim, @NonNull ConstraintLayout clBackground,
      @NonNull ConstraintLayout clBottomDialog, @NonNull AppCompatEditText edtCode,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvInvalidCode,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.clBackground = clBackground;
    this.clBottomDialog = clBottomDialog;
    this.edtCode = edtCode;
    this.imgClose = imgClose;
    this.tvInvalidCode = tvInvalidCode;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
