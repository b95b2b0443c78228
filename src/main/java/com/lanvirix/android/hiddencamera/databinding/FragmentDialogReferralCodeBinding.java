/*
 * Binds fragment_dialog_referral_code, a ConstraintLayout root holding a claim button, two nested
 * ConstraintLayouts, a code input, a close image and an invalid-code text. inflate builds the tree
 * and calls bind. bind resolves six children by id, throws naming the first one missing, and
 * reuses the root itself as viewRoot. As a result, rootView and viewRoot are one object, while
 * clBackground and clBottomDialog are separate layouts found below it.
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

public final class FragmentDialogReferralCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView and viewRoot.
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

  /**
   * Same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * clBackground, clBottomDialog and viewRoot are all ConstraintLayout, so their argument order is
   * not checked by the compiler.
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

  @NonNull
  public static FragmentDialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReferralCodeBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Six lookups run from btnClaim to tvInvalidCode, and the block is left at the first null.
    missingId: {
      id = R.id.btnClaim;
      AppCompatButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clBottomDialog;
      ConstraintLayout clBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (clBottomDialog == null) {
        break missingId;
      }

      id = R.id.edtCode;
      // The input field the code is read from; it must be an AppCompatEditText or a subclass for
      // the assignment to hold.
      AppCompatEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvInvalidCode;
      AppCompatTextView tvInvalidCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidCode == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never appears in the missing-id message; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Order must follow the constructor; swapping clBackground and clBottomDialog would compile
      // and cross the fields.
      return new FragmentDialogReferralCodeBinding((ConstraintLayout) rootView, btnClaim,
          clBackground, clBottomDialog, edtCode, imgClose, tvInvalidCode, viewRoot);
    }
    // For example, a layout lacking clBottomDialog fails after two lookups with a message ending
    // in id/clBottomDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
