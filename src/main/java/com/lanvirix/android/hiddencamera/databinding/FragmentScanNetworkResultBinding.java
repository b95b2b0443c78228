package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the network scan result screen, including the device list and the limit
 * overlay parts.
 */
public final class FragmentScanNetworkResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanAnother;

  @NonNull
  public final AppCompatButton btnViewResults;

  @NonNull
  public final AppCompatImageButton imgBack;

  /**
   * Plain ImageView and TextView types are used for some fields, so only their methods, not the
   * AppCompat ones, are reachable through them.
   */
  @NonNull
  public final ImageView imgLimit;

  @NonNull
  public final RecyclerView recyclerViewDevices;

  @NonNull
  public final AppCompatTextView tvGenericDevices;

  @NonNull
  public final TextView tvSuspiciousDevices;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalDevice;

  @NonNull
  public final AppCompatTextView tvTrustedDevices;

  /**
   * A constraint Group, so one visibility change shows or hides all the limit views at once.
   */
  @NonNull
  public final Group viewGroupLimit;

  @NonNull
  public final View viewPremiumCenter;

  @NonNull
  public final View viewPremiumMath;

  @NonNull
  public final View viewTmp;

  /**
   * Assigns all fifteen views in parameter order; two parameters of the same type swapped at a
   * call would compile and bind the wrong views.
   */
  public FragmentScanNetworkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanAnother, @NonNull AppCompatButton btnViewResults,
      @NonNull AppCompatImageButton imgBack, @NonNull ImageView imgLimit,
      @NonNull RecyclerView recyclerViewDevices, @NonNull AppCompatTextView tvGenericDevices,
      @NonNull TextView tvSuspiciousDevices, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTotalDevice, @NonNull AppCompatTextView tvTrustedDevices,
      @NonNull Group viewGroupLimit, @NonNull View viewPremiumCenter, @NonNull View viewPremiumMath,
      @NonNull View viewTmp) {
    this.rootView = rootView;
    this.btnScanAnother = btnScanAnother;
    this.btnViewResults = btnViewResults;
    this.imgBack = imgBack;
    this.imgLimit = imgLimit;
    this.recyclerViewDevices = recyclerViewDevices;
    this.tvGenericDevices = tvGenericDevices;
    this.tvSuspiciousDevices = tvSuspiciousDevices;
    this.tvTitle = tvTitle;
    this.tvTotalDevice = tvTotalDevice;
    this.tvTrustedDevices = tvTrustedDevices;
    this.viewGroupLimit = viewGroupLimit;
    this.viewPremiumCenter = viewPremiumCenter;
    this.viewPremiumMath = viewPremiumMath;
    this.viewTmp = viewTmp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
