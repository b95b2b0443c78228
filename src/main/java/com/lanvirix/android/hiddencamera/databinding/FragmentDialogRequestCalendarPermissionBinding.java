package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

/**
 * Binding for the scan-reminder permission sheet: a close image and the list of permission rows.
 */
public final class FragmentDialogRequestCalendarPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView rcvPermission;

  /**
   * This constructor is public, so callers may build the binding from views they already hold.
   */
  public FragmentDialogRequestCalendarPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView rcvPermission) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rcvPermission = rcvPermission;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns a plain View. Callers that need the ConstraintLayout read rootView.
    return rootView;
  }

  @NonNull
  public static FragmentDialogRequestCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers pass the parent and attach flag explicitly; the root is always inflated detached
    // first.
    View root = inflater.inflate(R.layout.fragment_dialog_request_calendar_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRequestCalendarPermissionBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcvPermission;
      RecyclerView rcvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rcvPermission == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentDialogRequestCalendarPermissionBinding((ConstraintLayout) rootView, imgClose, rcvPermission);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
