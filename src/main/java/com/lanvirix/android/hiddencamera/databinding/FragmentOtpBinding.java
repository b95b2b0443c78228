/*
 * Binds R.layout.fragment_otp to a button, an edit text, an image view and three text views under
 * a ConstraintLayout root. Both inflate overloads create the tree and call bind. bind resolves the
 * six children by id and constructs the binding only if every lookup succeeds, so bind never
 * returns a partial binding.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * edtOTP is an AppCompatEditText. Any input type or length limit on it comes from the layout
   * XML, not from this binding.
   */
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
   * Stores the arguments without checks. The three AppCompatTextView parameters share a type, so
   * exchanging two of them compiles without error and wires the wrong view.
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

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root rather than the parent; parent
    // only contributes LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // If R.id.edtOTP exists but names a plain TextView, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.edtOTP;
      AppCompatEditText edtOTP = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvEmailSend;
      AppCompatTextView tvEmailSend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSend == null) {
        break missingId;
      }

      id = R.id.tvInvalidCode;
      AppCompatTextView tvInvalidCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidCode == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      AppCompatTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      return new FragmentOtpBinding((ConstraintLayout) rootView, btnContinue, edtOTP, imgBack,
          tvEmailSend, tvInvalidCode, tvResendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
