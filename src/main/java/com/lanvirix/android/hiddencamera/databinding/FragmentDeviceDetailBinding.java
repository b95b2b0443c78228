/*
 * Binds fragment_device_detail, a ConstraintLayout root holding a back button, a device image,
 * five text views and three plain line views. inflate builds the tree and passes it to bind. bind
 * resolves ten children by id, throws naming the first one missing, and then reuses the root
 * itself as viewRoot. As a result, rootView and viewRoot are the same object.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentDeviceDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * One of three plain views, viewLine1 to viewLine3, all typed only as View, so any view type
   * under these ids satisfies bind.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Same object as rootView; filled by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Five TextView arguments and three View arguments share types, so only the order in bind keeps
   * each field on the right view.
   */
  public FragmentDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgBack, @NonNull ImageView imgDevice,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvHostName, @NonNull TextView tvIpAddress, @NonNull TextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDevice = imgDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvHostName = tvHostName;
    this.tvIpAddress = tvIpAddress;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Ten lookups run in field order from imgBack to viewLine3, and the block is left at the first
    // null.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      // The text views are plain TextView here, so an AppCompatTextView in the layout also matches
      // as a subclass.
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never be the missing id reported below;
      // a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Arguments follow the constructor order; for example, swapping tvHostName and tvIpAddress
      // would compile and cross the two fields.
      return new FragmentDeviceDetailBinding((ConstraintLayout) rootView, imgBack, imgDevice,
          tvDeviceName, tvDeviceStatus, tvHostName, tvIpAddress, tvTitle, viewLine1, viewLine2,
          viewLine3, viewRoot);
    }
    // For example, if only viewLine2 is absent, eight lookups pass and the message ends in
    // id/viewLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
