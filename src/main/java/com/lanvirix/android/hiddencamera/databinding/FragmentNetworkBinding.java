/*
 * Binds R.layout.fragment_network to twenty-one typed child views and its ConstraintLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind, which resolves each id in a
 * fixed sequence and builds the binding only when all are found. The references include four
 * ConstraintLayout Group helpers, a Lottie animation view, a RecyclerView, four buttons and
 * several text views. Callers drive the screen only through these final references, since the
 * binding holds nothing else.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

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

  /**
   * Each of these four fields is a ConstraintLayout Group, a helper that lists other views through
   * constraint_referenced_ids. Setting a Group's visibility is applied to every referenced view,
   * so showing or hiding a group changes those views, not just the helper.
   */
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

  /**
   * imgRadar is a LottieAnimationView rather than a plain image view. It therefore offers
   * animation controls such as playAnimation and cancelAnimation on top of the ImageView methods.
   */
  @NonNull
  public final LottieAnimationView imgRadar;

  /**
   * recyclerViewPager is a plain RecyclerView and shows no items until its user sets an adapter on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final AppCompatTextView tvChangeWifi;

  /**
   * tvCurrentNetwork, tvIPAddress, tvIdentify, tvViewResult and tvSSID are plain TextView, while
   * the other text fields are AppCompatTextView. Both accept the same text calls, but only the
   * AppCompat-typed fields expose AppCompat-specific APIs without a cast.
   */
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
   * imgIndicator and tvSSID come after viewRadar rather than in alphabetical order, and the
   * constructor and bind follow that same order.
   */
  @NonNull
  public final AppCompatImageView imgIndicator;

  @NonNull
  public final TextView tvSSID;

  /**
   * Arguments are positional. There are four AppCompatButton, four Group, five TextView, three
   * AppCompatTextView and two AppCompatImageView parameters, and swapping two of the same type
   * compiles but wires the wrong view to a field.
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
      @NonNull View viewRadar,
      @NonNull AppCompatImageView imgIndicator,
      @NonNull TextView tvSSID) {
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
    this.imgIndicator = imgIndicator;
    this.tvSSID = tvSSID;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root that bind casts. When parent is
    // given, it only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, the addView call in this branch throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // Twenty-one tree searches run before the binding exists. findChildViewById walks rootView's
      // subtrees but skips rootView itself, so an id placed on the root would not be found.
      id = R.id.btnConnectWifi;
      AppCompatButton btnConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectWifi == null) {
        break missingId;
      }

      id = R.id.btnInfraredScan;
      AppCompatButton btnInfraredScan = ViewBindings.findChildViewById(rootView, id);
      if (btnInfraredScan == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnStopScanning;
      AppCompatButton btnStopScanning = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScanning == null) {
        break missingId;
      }

      id = R.id.grChangeWifi;
      // The generic result of findChildViewById is cast to Group at this assignment. A view under
      // R.id.grChangeWifi that is not a Group throws ClassCastException here, not the missing-view
      // exception.
      Group grChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (grChangeWifi == null) {
        break missingId;
      }

      id = R.id.grConnectedWifi;
      Group grConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (grConnectedWifi == null) {
        break missingId;
      }

      id = R.id.grDesc;
      Group grDesc = ViewBindings.findChildViewById(rootView, id);
      if (grDesc == null) {
        break missingId;
      }

      id = R.id.grUnconnectedWifi;
      Group grUnconnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (grUnconnectedWifi == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRadar;
      LottieAnimationView imgRadar = ViewBindings.findChildViewById(rootView, id);
      if (imgRadar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.tvChangeWifi;
      AppCompatTextView tvChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWifi == null) {
        break missingId;
      }

      id = R.id.tvCurrentNetwork;
      TextView tvCurrentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNetwork == null) {
        break missingId;
      }

      id = R.id.tvIPAddress;
      TextView tvIPAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIPAddress == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvSuspiciousDevices;
      AppCompatTextView tvSuspiciousDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspiciousDevices == null) {
        break missingId;
      }

      id = R.id.tvSuspiciousDevicesTitle;
      AppCompatTextView tvSuspiciousDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspiciousDevicesTitle == null) {
        break missingId;
      }

      id = R.id.tvViewResult;
      TextView tvViewResult = ViewBindings.findChildViewById(rootView, id);
      if (tvViewResult == null) {
        break missingId;
      }

      id = R.id.viewRadar;
      View viewRadar = ViewBindings.findChildViewById(rootView, id);
      if (viewRadar == null) {
        break missingId;
      }

      id = R.id.imgIndicator;
      AppCompatImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.tvSSID;
      TextView tvSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvSSID == null) {
        break missingId;
      }

      // Reached only when all twenty-one locals are non-null. The root cast then requires
      // fragment_network's top view to be a ConstraintLayout.
      return new FragmentNetworkBinding((ConstraintLayout) rootView, btnConnectWifi,
          btnInfraredScan, btnScan, btnStopScanning, grChangeWifi, grConnectedWifi, grDesc,
          grUnconnectedWifi, imgClose, imgRadar, recyclerViewPager, tvChangeWifi, tvCurrentNetwork,
          tvIPAddress, tvIdentify, tvSuspiciousDevices, tvSuspiciousDevicesTitle, tvViewResult,
          viewRadar, imgIndicator, tvSSID);
    }
    // id still holds the last value assigned before the break. For instance, a missing tvSSID
    // leaves R.id.tvSSID, and the message ends with id/tvSSID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
