package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the network layout. The four Group fields toggle visibility of sets of views
 * together, and imgRadar is a LottieAnimationView despite its image-style name.
 */
public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConnectWifi;

  @NonNull
  public final AppCompatButton btnInfraredScan;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final AppCompatButton btnStopScanning;

  @NonNull
  public final Group grChangeWifi;

  @NonNull
  public final Group grConnectedWifi;

  @NonNull
  public final Group grDesc;

  @NonNull
  public final Group grUnconnectedWifi;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LottieAnimationView imgRadar;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final AppCompatTextView tvChangeWifi;

  @NonNull
  public final TextView tvCurrentNetwork;

  @NonNull
  public final TextView tvIPAddress;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final AppCompatTextView tvSuspiciousDevices;

  @NonNull
  public final AppCompatTextView tvSuspiciousDevicesTitle;

  @NonNull
  public final TextView tvViewResult;

  @NonNull
  public final View viewRadar;

  /**
   * Twenty views are passed in positional order. Many share the TextView, AppCompatButton or Group
   * types, so a swapped argument compiles silently and binds the wrong view. Keep the call site in
   * step with this parameter list.
   */
  public FragmentNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConnectWifi, @NonNull AppCompatButton btnInfraredScan,
      @NonNull AppCompatButton btnScan, @NonNull AppCompatButton btnStopScanning,
      @NonNull Group grChangeWifi, @NonNull Group grConnectedWifi, @NonNull Group grDesc,
      @NonNull Group grUnconnectedWifi, @NonNull AppCompatImageView imgClose,
      @NonNull LottieAnimationView imgRadar, @NonNull RecyclerView recyclerViewPager,
      @NonNull AppCompatTextView tvChangeWifi, @NonNull TextView tvCurrentNetwork,
      @NonNull TextView tvIPAddress, @NonNull TextView tvIdentify,
      @NonNull AppCompatTextView tvSuspiciousDevices,
      @NonNull AppCompatTextView tvSuspiciousDevicesTitle, @NonNull TextView tvViewResult,
      @NonNull View viewRadar) {
    this.rootView = rootView;
    this.btnConnectWifi = btnConnectWifi;
    this.btnInfraredScan = btnInfraredScan;
    this.btnScan = btnScan;
    this.btnStopScanning = btnStopScanning;
    this.grChangeWifi = grChangeWifi;
    this.grConnectedWifi = grConnectedWifi;
    this.grDesc = grDesc;
    this.grUnconnectedWifi = grUnconnectedWifi;
    this.imgClose = imgClose;
    this.imgRadar = imgRadar;
    this.recyclerViewPager = recyclerViewPager;
    this.tvChangeWifi = tvChangeWifi;
    this.tvCurrentNetwork = tvCurrentNetwork;
    this.tvIPAddress = tvIPAddress;
    this.tvIdentify = tvIdentify;
    this.tvSuspiciousDevices = tvSuspiciousDevices;
    this.tvSuspiciousDevicesTitle = tvSuspiciousDevicesTitle;
    this.tvViewResult = tvViewResult;
    this.viewRadar = viewRadar;
  }

  /**
   * Always returns rootView, the ConstraintLayout given first to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
