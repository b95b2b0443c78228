/*
 * Binds the network scan result layout: two buttons, a back image button, a limit image, a device
 * RecyclerView, five text views, a Group and three plain Views, under a ConstraintLayout root.
 * Both inflate overloads hand the root to bind. bind resolves fourteen ids in declaration order
 * and returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id whose lookup returned null.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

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
   * A plain ImageView, so any ImageView subclass with this id passes the cast in bind.
   */
  @NonNull
  public final ImageView imgLimit;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerViewDevices;

  @NonNull
  public final AppCompatTextView tvGenericDevices;

  /**
   * tvSuspiciousDevices and tvTitle are plain TextViews, while tvGenericDevices, tvTotalDevice and
   * tvTrustedDevices are AppCompatTextViews. Moving a view between the two sets changes which
   * classes its layout entry may use.
   */
  @NonNull
  public final TextView tvSuspiciousDevices;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalDevice;

  @NonNull
  public final AppCompatTextView tvTrustedDevices;

  /**
   * Typed Group. Setting its visibility reaches every view it references in the ConstraintLayout.
   */
  @NonNull
  public final Group viewGroupLimit;

  /**
   * viewPremiumCenter, viewPremiumMath and viewTmp are plain Views. Any view class in the layout
   * satisfies their lookups.
   */
  @NonNull
  public final View viewPremiumCenter;

  @NonNull
  public final View viewPremiumMath;

  @NonNull
  public final View viewTmp;

  /**
   * Fifteen positional parameters with several repeated types: two AppCompatButtons, two
   * TextViews, three AppCompatTextViews and three Views. A swap inside any of these sets compiles
   * but points fields at the wrong views, so callers should build this through bind.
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

  @NonNull
  public static FragmentScanNetworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanNetworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, because attaching makes it return parent instead of the root
    // that bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_scan_network_result, parent, false);
    // attachToParent true requires a non-null parent. Since the root is added before bind, a
    // failed bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanNetworkResultBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each of the fourteen lookups ends the block through a break if it fails, leaving id set to
    // its own id.
    missingId: {
      id = R.id.btnScanAnother;
      AppCompatButton btnScanAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAnother == null) {
        break missingId;
      }

      id = R.id.btnViewResults;
      AppCompatButton btnViewResults = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResults == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLimit;
      // Cast to ImageView on assignment. A non-ImageView with this id throws ClassCastException
      // instead of being reported as missing.
      ImageView imgLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgLimit == null) {
        break missingId;
      }

      id = R.id.recyclerViewDevices;
      RecyclerView recyclerViewDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevices == null) {
        break missingId;
      }

      id = R.id.tvGenericDevices;
      AppCompatTextView tvGenericDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericDevices == null) {
        break missingId;
      }

      id = R.id.tvSuspiciousDevices;
      // Example: the first six lookups succeed and tvSuspiciousDevices is absent. id holds
      // R.id.tvSuspiciousDevices, the message names it, and the seven lookups after it are
      // skipped.
      TextView tvSuspiciousDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspiciousDevices == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDevice;
      AppCompatTextView tvTotalDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDevice == null) {
        break missingId;
      }

      id = R.id.tvTrustedDevices;
      AppCompatTextView tvTrustedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustedDevices == null) {
        break missingId;
      }

      id = R.id.viewGroupLimit;
      // A Group is found like any other child, since it is a View held in the ConstraintLayout.
      Group viewGroupLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLimit == null) {
        break missingId;
      }

      id = R.id.viewPremiumCenter;
      // Typed View, so this and the two lookups after it fail only when the id is absent.
      View viewPremiumCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumCenter == null) {
        break missingId;
      }

      id = R.id.viewPremiumMath;
      View viewPremiumMath = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumMath == null) {
        break missingId;
      }

      id = R.id.viewTmp;
      View viewTmp = ViewBindings.findChildViewById(rootView, id);
      if (viewTmp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentScanNetworkResultBinding((ConstraintLayout) rootView, btnScanAnother,
          btnViewResults, imgBack, imgLimit, recyclerViewDevices, tvGenericDevices,
          tvSuspiciousDevices, tvTitle, tvTotalDevice, tvTrustedDevices, viewGroupLimit,
          viewPremiumCenter, viewPremiumMath, viewTmp);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
