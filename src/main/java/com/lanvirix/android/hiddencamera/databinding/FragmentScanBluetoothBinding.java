/*
 * Binds the Bluetooth scan layout: two buttons, two Groups, an image, a Lottie animation view, a
 * device RecyclerView and three text views under a ConstraintLayout root. Both inflate overloads
 * feed the root to bind. bind checks ten ids in declaration order and throws a
 * NullPointerException naming the first missing one, so a returned binding has no null fields.
 * Through the two Groups, callers can switch whole sets of views at once.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentScanBluetoothBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanBluetooth;

  @NonNull
  public final AppCompatButton btnStopScanning;

  /**
   * A ConstraintLayout Group. Its visibility is applied to every view it references, so grEmpty
   * and grNotEmpty can each show or hide a whole set with one call.
   */
  @NonNull
  public final Group grEmpty;

  @NonNull
  public final Group grNotEmpty;

  @NonNull
  public final AppCompatImageView imgBluetooth;

  /**
   * A LottieAnimationView from the Lottie library. The binding holds the view only; it loads and
   * starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerviewDevice;

  @NonNull
  public final AppCompatTextView tvHowItWork;

  @NonNull
  public final AppCompatTextView tvNoDevices;

  @NonNull
  public final AppCompatTextView tvTitleAvailable;

  /**
   * btnScanBluetooth and btnStopScanning share a type, as do grEmpty and grNotEmpty and the three
   * trailing text views. Swapping either member of such a pair compiles but binds the wrong views.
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

  @NonNull
  public static FragmentScanBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the root of fragment_scan_bluetooth. With
    // attaching on, it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_scan_bluetooth, parent, false);
    // attachToParent true requires a non-null parent. The root is added before bind, so a later
    // failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBluetoothBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Ten lookups each break out with id set to their own id. Only if all ten succeed does control
    // reach the return.
    missingId: {
      id = R.id.btnScanBluetooth;
      AppCompatButton btnScanBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBluetooth == null) {
        break missingId;
      }

      id = R.id.btnStopScanning;
      AppCompatButton btnStopScanning = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScanning == null) {
        break missingId;
      }

      id = R.id.grEmpty;
      // findChildViewById finds Groups the same way as visible views, because a Group is itself a
      // child View of the ConstraintLayout.
      Group grEmpty = ViewBindings.findChildViewById(rootView, id);
      if (grEmpty == null) {
        break missingId;
      }

      id = R.id.grNotEmpty;
      Group grNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (grNotEmpty == null) {
        break missingId;
      }

      id = R.id.imgBluetooth;
      AppCompatImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The cast to LottieAnimationView happens on assignment. A view of another class with this
      // id throws ClassCastException.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerviewDevice;
      RecyclerView recyclerviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDevice == null) {
        break missingId;
      }

      // Example: the first seven lookups pass but tvHowItWork is absent. The message names
      // tvHowItWork, and tvNoDevices and tvTitleAvailable are not looked up.
      id = R.id.tvHowItWork;
      AppCompatTextView tvHowItWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWork == null) {
        break missingId;
      }

      id = R.id.tvNoDevices;
      AppCompatTextView tvNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevices == null) {
        break missingId;
      }

      id = R.id.tvTitleAvailable;
      AppCompatTextView tvTitleAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvailable == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentScanBluetoothBinding((ConstraintLayout) rootView, btnScanBluetooth,
          btnStopScanning, grEmpty, grNotEmpty, imgBluetooth, lottieAnimationView,
          recyclerviewDevice, tvHowItWork, tvNoDevices, tvTitleAvailable);
    }
    // id here is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
