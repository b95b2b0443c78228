/*
 * Binds fragment_dialog_referral_confirm, a ConstraintLayout root holding a remove-limit button
 * and a close image, plus a classId. inflate builds the tree and calls bind. bind requires both
 * children, reuses the root as viewRoot, and sets classId to 0. getRoot returns the root whatever
 * classId holds.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentDialogReferralConfirmBinding implements ViewBinding {
  // Identifies which of the merged layouts this binding was created for.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRemoveLimit;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Same object as rootView, filled by casting the root.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * classId is the last argument and is stored as given; bind always passes 0.
   */
  public FragmentDialogReferralConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRemoveLimit, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout viewRoot, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.btnRemoveLimit = btnRemoveLimit;
    this.imgClose = imgClose;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both the 0 case and default return rootView, so the result never depends on classId.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static FragmentDialogReferralConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReferralConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_referral_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReferralConfirmBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // btnRemoveLimit is checked first, then imgClose, and the first one absent is named.
    missingId: {
      id = R.id.btnRemoveLimit;
      AppCompatButton btnRemoveLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLimit == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // viewRoot is taken by cast, so it never causes a missing-id error; a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new FragmentDialogReferralConfirmBinding((ConstraintLayout) rootView, btnRemoveLimit,
          imgClose, viewRoot, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
