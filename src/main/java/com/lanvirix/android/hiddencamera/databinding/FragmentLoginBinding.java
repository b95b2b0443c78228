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
 * Holds the views of the login layout, one final field per view, all set once in the constructor.
 * Nothing here inflates or looks views up, so the caller must pass views from the same inflated
 * tree.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtMail;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvInvalidEmail;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTerm;

  @NonNull
  public final View viewFacebook;

  @NonNull
  public final View viewGoogle;

  @NonNull
  public final View viewLine;

  /**
   * Every argument is marked non-null and stored as given, with no check or copy. The fields are
   * final, so a binding never points at other views later.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText edtMail, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatTextView tvInvalidEmail, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvTerm, @NonNull View viewFacebook, @NonNull View viewGoogle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtMail = edtMail;
    this.imgBack = imgBack;
    this.tvInvalidEmail = tvInvalidEmail;
    this.tvPrivacy = tvPrivacy;
    this.tvTerm = tvTerm;
    this.viewFacebook = viewFacebook;
    this.viewGoogle = viewGoogle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
