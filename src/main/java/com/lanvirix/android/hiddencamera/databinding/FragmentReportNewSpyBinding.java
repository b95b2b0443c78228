/*
 * Binds the new-report layout: a report button, a place text field, a back image, a photo
 * RecyclerView and two text views under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind checks the six ids in the order btnReport, edtPlace, imgBack, recyclerViewPhoto,
 * tvDateTime, tvLocation, and returns only when all are found.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentReportNewSpyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReport;

  /**
   * An AppCompatEditText, the one editable view held here. The binding only references it and
   * reads nothing from it.
   */
  @NonNull
  public final AppCompatEditText edtPlace;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * The constructor stores what it receives without checks. A binding built here directly, rather
   * than through bind, has no guarantee that the views belong to the same tree.
   */
  public FragmentReportNewSpyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReport, @NonNull AppCompatEditText edtPlace,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView recyclerViewPhoto,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.edtPlace = edtPlace;
    this.imgBack = imgBack;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportNewSpyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportNewSpyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done afterwards so
    // the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_report_new_spy, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportNewSpyBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // A break from this block carries the failing id out to the code below. Successful runs leave
    // only through the return.
    missingId: {
      id = R.id.btnReport;
      AppCompatButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.edtPlace;
      // Cast to AppCompatEditText on assignment. A view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      AppCompatEditText edtPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtPlace == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhoto;
      RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        // Example: btnReport, edtPlace and imgBack are found but recyclerViewPhoto is not. id
        // holds R.id.recyclerViewPhoto and the message names it; tvDateTime and tvLocation are not
        // searched.
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentReportNewSpyBinding((ConstraintLayout) rootView, btnReport, edtPlace,
          imgBack, recyclerViewPhoto, tvDateTime, tvLocation);
    }
    // Only a failed lookup reaches here, so id names the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
