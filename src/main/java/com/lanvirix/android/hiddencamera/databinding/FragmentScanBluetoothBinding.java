package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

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
 * Holds the views of the Bluetooth scan screen, with both the empty-list and filled-list groups
 * bound at once.
 */
public final class FragmentScanBluetoothBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanBluetooth;

  @NonNull
  public final AppCompatButton btnStopScanning;

  /**
   * Groups grEmpty and grNotEmpty each toggle several views together; showing both at once puts
   * the no-devices views and the list on screen together.
   */
  @NonNull
  public final Group grEmpty;

  @NonNull
  public final Group grNotEmpty;

  @NonNull
  public final AppCompatImageView imgBluetooth;

  /**
   * A Lottie animation view; whether it plays is set by callers, not here.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerviewDevice;

  @NonNull
  public final AppCompatTextView tvHowItWork;

  @NonNull
  public final AppCompatTextView tvNoDevices;

  @NonNull
  public final AppCompatTextView tvTitleAvailable;

  /**
   * Assigns all eleven views without checks; each parameter must match the field it fills.
   */
  public FragmentScanBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanBluetooth, @NonNull AppCompatButton btnStopScanning,
      @NonNull Group grEmpty, @NonNull Group grNotEmpty, @NonNull AppCompatImageView imgBluetooth,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerviewDevice,
      @NonNull AppCompatTextView tvHowItWork, @NonNull AppCompatTextView tvNoDevices,
      @NonNull AppCompatTextView tvTitleAvailable) {
    this.rootView = rootView;
    this.btnScanBluetooth = btnScanBluetooth;
    this.btnStopScanning = btnStopScanning;
    this.grEmpty = grEmpty;
    this.grNotEmpty = grNotEmpty;
    this.imgBluetooth = imgBluetooth;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerviewDevice = recyclerviewDevice;
    this.tvHowItWork = tvHowItWork;
    this.tvNoDevices = tvNoDevices;
    this.tvTitleAvailable = tvTitleAvailable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
