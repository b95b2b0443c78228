/*
 * Binds activity_splash, a ConstraintLayout root that must contain an imgLogo view. bind checks
 * that imgLogo exists and builds the binding with classId 0. The binding exposes only the root and
 * classId, and getRoot returns the root whatever classId holds.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivitySplashBinding implements ViewBinding {
  // Identifies which of the merged layouts this binding was created for.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Builds a binding with no lookup at all, so nothing here checks the layout's children.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  /**
   * bind calls this overload once imgLogo has been found; only rootView and classId are kept.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Every case, default included, returns rootView, so the result never depends on classId.
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView, since only attaching uses it
    // directly.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // classId is fixed at 0 on this path; a missing imgLogo ends at the throw below instead,
      // naming id/imgLogo.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgLogo, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
