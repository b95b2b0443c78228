package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Countdown paywall binding. btnContinue is a plain View rather than a button and imgClose is an
 * AppCompatImageButton, so click handling must rely on View APIs only.
 */
public final class FragmentPaywallCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final AppCompatImageButton imgClose;

  @NonNull
  public final AppCompatImageView imgCountdown;

  @NonNull
  public final AppCompatImageView imgCountdownBlur;

  @NonNull
  public final LinearLayout linearBenefit;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTitleSale;

  /**
   * Eleven views are stored as given. imgCountdown and imgCountdownBlur share a type, and a swap
   * between them would compile.
   */
  public FragmentPaywallCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnContinue, @NonNull AppCompatImageButton imgClose,
      @NonNull AppCompatImageView imgCountdown, @NonNull AppCompatImageView imgCountdownBlur,
      @NonNull LinearLayout linearBenefit, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvDescription,
      @NonNull TextView tvTerms, @NonNull AppCompatTextView tvTitleSale) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.imgCountdown = imgCountdown;
    this.imgCountdownBlur = imgCountdownBlur;
    this.linearBenefit = linearBenefit;
    this.tvContinue = tvContinue;
    this.tvCountDown = tvCountDown;
    this.tvDescription = tvDescription;
    this.tvTerms = tvTerms;
    this.tvTitleSale = tvTitleSale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
