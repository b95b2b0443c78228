/*
 * Binds activity_scan_network, a ConstraintLayout root holding a content frame and an ad frame.
 * inflate passes the new root to bind, which requires both frames and throws naming the first one
 * missing. getRoot then returns exactly the root that bind received.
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

public final class ActivityScanNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * Stores the views without checking them; bind is the path that guarantees both frames were
   * found under this root.
   */
  public ActivityScanNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout viewAds) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so addView below controls attaching; that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scan_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNetworkBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Order is contentFrame then viewAds; the first one absent ends the block and is the one
    // named.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.viewAds;
      FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      // Cast last, so a root of the wrong type surfaces as ClassCastException only after both
      // frames resolved.
      return new ActivityScanNetworkBinding((ConstraintLayout) rootView, contentFrame, viewAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
