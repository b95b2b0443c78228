/*
 * Gives typed, final references to the views of the login layout. Either inflate overload inflates
 * R.layout.fragment_login and passes the new root to bind. bind can also be called on a tree
 * inflated elsewhere. bind resolves the nine child views by id, casts the root to ConstraintLayout
 * and hands all ten views to the constructor, so a binding built by bind holds only non-null views
 * from one tree.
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

  /**
   * viewFacebook, viewGoogle and viewLine are typed only as View, so anything beyond the plain
   * View API on them needs a cast by the caller.
   */
  @NonNull
  public final View viewFacebook;

  @NonNull
  public final View viewGoogle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views without checking them; bind is what verifies them. The three
   * AppCompatTextView parameters can be swapped without a compile error, so argument order must
   * follow the field order.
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

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, and bind needs that root. A non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the descendants of rootView but not rootView itself. A view
      // under this id whose type does not match throws ClassCastException at this assignment.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtMail;
      AppCompatEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvInvalidEmail;
      AppCompatTextView tvInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidEmail == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.viewFacebook;
      View viewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (viewFacebook == null) {
        break missingId;
      }

      id = R.id.viewGoogle;
      View viewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btnContinue, edtMail, imgBack,
          tvInvalidEmail, tvPrivacy, tvTerm, viewFacebook, viewGoogle, viewLine);
    }
    // Reached only by a break, so id is the lookup that failed. For example, with edtMail absent,
    // btnContinue passes and id is R.id.edtMail. The label and this local may share a name because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
