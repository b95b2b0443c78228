package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the referral confirm dialog, with a remove-limit button, a close image, an inner
 * root and a classId.
 */
public final class FragmentDialogReferralConfirmBinding implements ViewBinding {
  // Identifies which of the merged layouts this binding was created for.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRemoveLimit;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout viewRoot;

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
    // Both branches return rootView, so classId never changes the result.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
