package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the network scan screen shown when nothing is found.
 */
public final class FragmentScanNetworkNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanAgain;

  /**
   * The back control is an image button here, not a plain image view as on other screens.
   */
  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the root, the scan-again button, the back button and the title as given.
   */
  public FragmentScanNetworkNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanAgain, @NonNull AppCompatImageButton imgBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnScanAgain = btnScanAgain;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
