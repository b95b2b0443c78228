/*
 * Binds fragment_account, a ConstraintLayout root holding a delete-account button, a log-out
 * button and a back image. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id and throws naming the first one missing. The returned binding keeps them as final
 * fields next to the root.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteAccount;

  @NonNull
  public final AppCompatButton btnLogOut;

  /**
   * imgBack is an AppCompatImageView here, while the webview and device detail layouts use an
   * AppCompatImageButton under the same field name.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Stores the views as given; the two buttons share a type, so a swapped argument order would
   * compile unnoticed.
   */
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

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Order is btnDeleteAccount, btnLogOut, imgBack, and the first one absent is the one named.
    missingId: {
      id = R.id.btnDeleteAccount;
      AppCompatButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      AppCompatButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, so btnDeleteAccount must stay before btnLogOut.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnDeleteAccount, btnLogOut,
          imgBack);
    }
    // For example, a layout without btnLogOut yields a message ending in id/btnLogOut, and imgBack
    // is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
