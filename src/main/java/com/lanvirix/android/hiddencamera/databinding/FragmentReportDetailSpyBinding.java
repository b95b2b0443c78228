/*
 * Binds the report detail layout: two image views, a photo RecyclerView and four text views, all
 * under a ConstraintLayout root. Both inflate overloads pass the new root to bind. bind resolves
 * the seven ids in declaration order and fails fast with a NullPointerException naming the first
 * missing id, so every field of a binding it returns is non-null.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentReportDetailSpyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgReportReason;

  /**
   * The binding only holds this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPlace;

  @NonNull
  public final AppCompatTextView tvTitlePhoto;

  /**
   * tvDateTime, tvLocation, tvPlace and tvTitlePhoto are adjacent parameters of the same type.
   * Passing two of them in swapped order compiles, but the fields would then point at the wrong
   * views.
   */
  public FragmentReportDetailSpyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgReportReason,
      @NonNull RecyclerView recyclerViewPhoto, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvPlace,
      @NonNull AppCompatTextView tvTitlePhoto) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgReportReason = imgReportReason;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvPlace = tvPlace;
    this.tvTitlePhoto = tvTitlePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDetailSpyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailSpyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root rather than the parent.
    // bind needs that root as the search base and as the value it casts.
    View root = inflater.inflate(R.layout.fragment_report_detail_spy, parent, false);
    // attachToParent true requires a non-null parent. The root is added before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailSpyBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each lookup that fails breaks out with id set to its own id. Falling out of the block
    // therefore always means a required view is absent.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgReportReason;
      AppCompatImageView imgReportReason = ViewBindings.findChildViewById(rootView, id);
      if (imgReportReason == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhoto;
      // Example: imgBack and imgReportReason exist but recyclerViewPhoto does not. The exception
      // then names recyclerViewPhoto, and tvDateTime through tvTitlePhoto are never searched.
      RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      // The result is cast to AppCompatTextView on assignment. A plain view with this id fails
      // with ClassCastException rather than a null result.
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTitlePhoto;
      AppCompatTextView tvTitlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentReportDetailSpyBinding((ConstraintLayout) rootView, imgBack,
          imgReportReason, recyclerViewPhoto, tvDateTime, tvLocation, tvPlace, tvTitlePhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
