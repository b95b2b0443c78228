package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of the scan result detail screen for one device.
 */
public final class FragmentScanResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFoundIt;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final ShapeableImageView imgDevice;

  /**
   * A circular progress indicator; its value and range are set by callers.
   */
  @NonNull
  public final CircularProgressIndicator progressSignal;

  @NonNull
  public final AppCompatTextView tvSignal;

  @NonNull
  public final TextView tvTitleDevice;

  /**
   * Stores each given view in the matching field without any checks.
   */
  public FragmentScanResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFoundIt, @NonNull AppCompatImageButton imgBack,
      @NonNull ShapeableImageView imgDevice, @NonNull CircularProgressIndicator progressSignal,
      @NonNull AppCompatTextView tvSignal, @NonNull TextView tvTitleDevice) {
    this.rootView = rootView;
    this.btnFoundIt = btnFoundIt;
    this.imgBack = imgBack;
    this.imgDevice = imgDevice;
    this.progressSignal = progressSignal;
    this.tvSignal = tvSignal;
    this.tvTitleDevice = tvTitleDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
