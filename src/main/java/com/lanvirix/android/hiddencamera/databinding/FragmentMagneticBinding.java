/*
 * Binds R.layout.fragment_magnetic to five typed child views plus its ConstraintLayout root. Both
 * inflate overloads lead into bind, which looks the children up by id and builds the binding only
 * when every one is found; otherwise it throws. The binding keeps no state beyond these final
 * references.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.hiddencamera.ui.widget.CustomProgressView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentMagneticBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProcess;

  /**
   * customView is the app's CustomProgressView. bind's lookup requires the view under
   * R.id.customView to be assignable to it, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomProgressView customView;

  @NonNull
  public final AppCompatTextView tvCurrentProgress;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  public FragmentMagneticBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProcess, @NonNull CustomProgressView customView,
      @NonNull AppCompatTextView tvCurrentProgress, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.customView = customView;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagneticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the layout_width,
    // layout_height and other layout_* attributes declared on it are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching LayoutParams, while the returned
    // view stays the root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_magnetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagneticBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnProcess;
      AppCompatButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.customView;
      CustomProgressView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      AppCompatTextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // This cast means a fragment_magnetic whose root is not a ConstraintLayout fails with
      // ClassCastException, and only after all five lookups have passed.
      return new FragmentMagneticBinding((ConstraintLayout) rootView, btnProcess, customView,
          tvCurrentProgress, tvEnd, tvStart);
    }
    // getResourceName renders id as package:type/entry, so a missing tvEnd yields a message ending
    // in id/tvEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
