/*
 * Binds fragment_dialog_enjoy, a ConstraintLayout root holding a yes button and a close image,
 * together with a classId. inflate builds the tree and calls bind. bind requires both children and
 * throws naming the first one missing, then sets classId to 0. getRoot returns the root whatever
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

public final class FragmentDialogEnjoyBinding implements ViewBinding {
  // Identifies which of the merged layouts this binding was created for.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * classId comes last and is stored as given; bind always passes 0.
   */
  public FragmentDialogEnjoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnYes, @NonNull AppCompatImageView imgClose, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every case, default included, returns rootView, so the result never depends on classId.
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static FragmentDialogEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent fails at addView, since the parent is only read here for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_dialog_enjoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEnjoyBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // btnYes is checked before imgClose, so it is the one named when both are absent.
    missingId: {
      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Reached once both children are found; the cast can still fail on a non-ConstraintLayout
      // root.
      return new FragmentDialogEnjoyBinding((ConstraintLayout) rootView, btnYes, imgClose, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
