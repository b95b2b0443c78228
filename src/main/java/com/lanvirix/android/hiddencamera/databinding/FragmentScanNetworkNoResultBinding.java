/*
 * Binds the empty-result network scan layout: a scan-again button, a back image button and a title
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks btnScanAgain,
 * imgBack and tvTitle in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentScanNetworkNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanAgain;

  /**
   * Typed AppCompatImageButton. This is a different class from the AppCompatImageView held under
   * the same name in the report bindings, so code using the two fields cannot treat them as one
   * type.
   */
  @NonNull
  public final AppCompatImageButton imgBack;

  /**
   * A plain TextView. A view of any TextView subclass with this id passes the cast in bind.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The three parameters have distinct types, so misordered arguments fail to compile.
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

  @NonNull
  public static FragmentScanNetworkNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanNetworkNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout's root comes back for bind. Attaching is done by
    // hand when asked.
    View root = inflater.inflate(R.layout.fragment_scan_network_no_result, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanNetworkNoResultBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out with id holding the failing id.
    missingId: {
      id = R.id.btnScanAgain;
      AppCompatButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentScanNetworkNoResultBinding((ConstraintLayout) rootView, btnScanAgain,
          imgBack, tvTitle);
    }
    // Example: with btnScanAgain present but imgBack absent, the message names imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
