package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the device detail screen's views: device image and name, status, host name and IP address
 * texts, three divider lines and an inner root.
 */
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
   * viewLine1 to viewLine3 are plain Views, not widgets with their own behavior.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * A second ConstraintLayout separate from rootView, which getRoot never returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Each argument is stored in the same-named field.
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
}
