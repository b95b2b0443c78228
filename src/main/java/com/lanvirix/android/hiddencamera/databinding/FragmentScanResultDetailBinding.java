/*
 * Binds the scan result detail layout: a found-it button, a back image button, a device image, a
 * circular signal indicator and two text views under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind checks six ids in declaration order and returns a full binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentScanResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFoundIt;

  @NonNull
  public final AppCompatImageButton imgBack;

  /**
   * A Material ShapeableImageView. The binding holds the view only and sets no shape or image.
   */
  @NonNull
  public final ShapeableImageView imgDevice;

  /**
   * A Material CircularProgressIndicator. The binding sets no progress value on it.
   */
  @NonNull
  public final CircularProgressIndicator progressSignal;

  @NonNull
  public final AppCompatTextView tvSignal;

  @NonNull
  public final TextView tvTitleDevice;

  /**
   * Only tvSignal and tvTitleDevice are close in type (AppCompatTextView and TextView). Passing an
   * AppCompatTextView for tvTitleDevice compiles, because AppCompatTextView is a TextView.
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

  @NonNull
  public static FragmentScanResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_scan_result_detail, parent, false);
    // With attachToParent true, parent must be non-null, and the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultDetailBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each lookup that returns null breaks out with id set to its own id.
    missingId: {
      id = R.id.btnFoundIt;
      AppCompatButton btnFoundIt = ViewBindings.findChildViewById(rootView, id);
      if (btnFoundIt == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      ShapeableImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.progressSignal;
      // Cast to CircularProgressIndicator on assignment. Another progress class with this id
      // throws ClassCastException here.
      CircularProgressIndicator progressSignal = ViewBindings.findChildViewById(rootView, id);
      if (progressSignal == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      // Example: if only tvSignal is absent, the four earlier lookups pass, the message names
      // tvSignal and tvTitleDevice is not searched.
      AppCompatTextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tvTitleDevice;
      TextView tvTitleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDevice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new FragmentScanResultDetailBinding((ConstraintLayout) rootView, btnFoundIt, imgBack,
          imgDevice, progressSignal, tvSignal, tvTitleDevice);
    }
    // id here is always that of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
