/*
 * Binds the activity_profile layout: a ConstraintLayout root holding a container frame and an ad
 * frame. inflate builds the tree and hands it to bind, which finds both frames by id and then
 * reuses the root itself as viewRoot. As a result, rootView and viewRoot always refer to the same
 * object.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  public ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContainer, @NonNull FrameLayout viewAds,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.viewAds = viewAds;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Exits to the throw below on the first null lookup; only frContainer and viewAds can fail
    // there.
    missingId: {
      id = R.id.frContainer;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.viewAds;
      FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      // viewRoot comes from the root by cast, so it can never be reported as a missing id; a root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityProfileBinding((ConstraintLayout) rootView, frContainer, viewAds,
          viewRoot);
    }
    // For example, if frContainer is absent, viewAds is never looked up and the message names
    // id/frContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
