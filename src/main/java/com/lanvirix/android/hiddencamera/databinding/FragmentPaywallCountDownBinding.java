/*
 * Binds R.layout.fragment_paywall_count_down to ten child views and its ConstraintLayout root.
 * Both inflate overloads inflate the layout and call bind, which looks each child up by id and
 * builds the binding only when all exist. btnContinue is declared as a bare View and imgClose as
 * an image button, so callers get only the API of each declared type.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentPaywallCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnContinue is declared as a plain View rather than a button. Click listeners and enabling
   * work through the View API, but text or button-specific calls need a cast.
   */
  @NonNull
  public final View btnContinue;

  /**
   * imgClose is an AppCompatImageButton, an ImageButton subclass, so it has both the ImageView
   * image calls and button behaviour.
   */
  @NonNull
  public final AppCompatImageButton imgClose;

  @NonNull
  public final AppCompatImageView imgCountdown;

  @NonNull
  public final AppCompatImageView imgCountdownBlur;

  /**
   * linearBenefit is a LinearLayout container; any children added to it at runtime are laid out
   * along its orientation.
   */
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
   * Arguments are positional. There are four AppCompatTextView parameters, three of them in a row,
   * so swapping any two compiles and silently miswires the fields.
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

  @NonNull
  public static FragmentPaywallCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent
    // contributes only LayoutParams.
    View root = inflater.inflate(R.layout.fragment_paywall_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallCountDownBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Because this local is typed as View, any view class under R.id.btnContinue passes the
      // assignment; only an absent view fails.
      View btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCountdown;
      AppCompatImageView imgCountdown = ViewBindings.findChildViewById(rootView, id);
      if (imgCountdown == null) {
        break missingId;
      }

      id = R.id.imgCountdownBlur;
      AppCompatImageView imgCountdownBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgCountdownBlur == null) {
        break missingId;
      }

      id = R.id.linearBenefit;
      LinearLayout linearBenefit = ViewBindings.findChildViewById(rootView, id);
      if (linearBenefit == null) {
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

      // Reached only when all ten references are non-null. The cast then requires the root to be a
      // ConstraintLayout, or ClassCastException follows.
      return new FragmentPaywallCountDownBinding((ConstraintLayout) rootView, btnContinue,
          imgClose, imgCountdown, imgCountdownBlur, linearBenefit, tvContinue, tvCountDown,
          tvDescription, tvTerms, tvTitleSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
