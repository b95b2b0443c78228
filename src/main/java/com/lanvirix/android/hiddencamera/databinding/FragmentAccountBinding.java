package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the account screen's views: delete-account and log-out buttons plus a back image.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteAccount;

  @NonNull
  public final AppCompatButton btnLogOut;

  /**
   * Declared as an AppCompatImageView, where other screens use an AppCompatImageButton for back.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  public FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeleteAccount, @NonNull AppCompatButton btnLogOut,
      @NonNull AppCompatImageView imgBack) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogOut = btnLogOut;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
