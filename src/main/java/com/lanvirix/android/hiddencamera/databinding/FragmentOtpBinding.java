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
 * Binding for the one-time-code screen. edtOTP is the input field, and tvInvalidCode and
 * tvResendCode are separate text views the caller shows or hides.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtOTP;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvEmailSend;

  @NonNull
  public final AppCompatTextView tvInvalidCode;

  @NonNull
  public final AppCompatTextView tvResendCode;

  /**
   * Stores the six views unchecked. Four arguments are AppCompatTextView or similar widget types
   * in sequence, so swapping them compiles without error.
   */
  public FragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText edtOTP,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatTextView tvEmailSend,
      @NonNull AppCompatTextView tvInvalidCode, @NonNull AppCompatTextView tvResendCode) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtOTP = edtOTP;
    this.imgBack = imgBack;
    this.tvEmailSend = tvEmailSend;
    this.tvInvalidCode = tvInvalidCode;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
