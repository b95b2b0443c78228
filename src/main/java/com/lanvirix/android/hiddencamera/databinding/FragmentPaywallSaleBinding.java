package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Sale paywall binding. btnContinue and viewPaywallItem are plain Views, while tvCancel and
 * tvTerms are TextView; the remaining text fields are AppCompatTextView.
 */
public final class FragmentPaywallSaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final AppCompatImageButton imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceOriginal;

  @NonNull
  public final AppCompatTextView tvPricePerItem;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTitleSale;

  @NonNull
  public final View viewPaywallItem;

  /**
   * Fourteen views are stored positionally. The run of price text views (tvPrice, tvPriceOriginal,
   * tvPricePerItem) shares a type, so a swap there compiles and shows values in the wrong places.
   */
  public FragmentPaywallSaleBinding(@NonNull ConstraintLayout rootView, @NonNull View btnContinue,
      @NonNull AppCompatImageButton imgClose, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceOriginal,
      @NonNull AppCompatTextView tvPricePerItem, @NonNull TextView tvTerms,
      @NonNull AppCompatTextView tvTitleSale, @NonNull View viewPaywallItem) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvCountDown = tvCountDown;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPricePerItem = tvPricePerItem;
    this.tvTerms = tvTerms;
    this.tvTitleSale = tvTitleSale;
    this.viewPaywallItem = viewPaywallItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
