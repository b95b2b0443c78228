/*
 * Binds R.layout.fragment_paywall_sale to thirteen child views and its ConstraintLayout root. Both
 * inflate overloads inflate the layout and hand the root to bind, which resolves every child by id
 * before building anything, so bind either returns a full binding or throws. Most children are
 * text views; btnContinue and viewPaywallItem are bare Views, and imgClose is an image button.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentPaywallSaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final AppCompatImageButton imgClose;

  /**
   * tvCancel and tvTerms are plain TextView, while the other text fields are AppCompatTextView.
   * Code that needs AppCompat-only calls must use the AppCompat-typed fields.
   */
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

  /**
   * viewPaywallItem is typed as View, so whatever view sits under that id offers only the generic
   * View API through this field.
   */
  @NonNull
  public final View viewPaywallItem;

  /**
   * Arguments are positional. Eight AppCompatTextView, two TextView and two View parameters share
   * types, so a swapped pair compiles and silently binds the wrong view; keep the order identical
   * to the field list.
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

  @NonNull
  public static FragmentPaywallSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind casts.
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_paywall_sale, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallSaleBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Because the target type is View, any widget under R.id.btnContinue is accepted; only an
      // absent id takes the break.
      View btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // findChildViewById searches below rootView but never rootView itself, so none of these ids
      // may sit on the root view.
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      AppCompatTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvPricePerItem;
      AppCompatTextView tvPricePerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerItem == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitleSale;
      AppCompatTextView tvTitleSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSale == null) {
        break missingId;
      }

      id = R.id.viewPaywallItem;
      View viewPaywallItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPaywallItem == null) {
        break missingId;
      }

      // All thirteen references are non-null here. The root cast requires a ConstraintLayout, or
      // it throws ClassCastException.
      return new FragmentPaywallSaleBinding((ConstraintLayout) rootView, btnContinue, imgClose,
          tvCancel, tvContinue, tvCountDown, tvDescription, tvName, tvPrice, tvPriceOriginal,
          tvPricePerItem, tvTerms, tvTitleSale, viewPaywallItem);
    }
    // id holds the last id assigned before the break. If tvPrice is absent, the seven lookups
    // before it succeeded and the message ends with id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
