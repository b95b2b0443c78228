/*
 * Binds fragment_community_report, a ConstraintLayout root holding a RecyclerView and three text
 * views. inflate creates the tree and hands its root to bind. bind requires all four children and
 * throws naming the first one missing. The fields give callers the list to fill and the texts to
 * show beside it, with getRoot returning the root.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentCommunityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list view; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewReport;

  @NonNull
  public final AppCompatTextView tvAllLocation;

  @NonNull
  public final AppCompatTextView tvNoSpy;

  @NonNull
  public final AppCompatTextView tvReportSpyCamera;

  /**
   * Three of the arguments are AppCompatTextView, so their order against the fields is not checked
   * by the compiler.
   */
  public FragmentCommunityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewReport, @NonNull AppCompatTextView tvAllLocation,
      @NonNull AppCompatTextView tvNoSpy, @NonNull AppCompatTextView tvReportSpyCamera) {
    this.rootView = rootView;
    this.recyclerviewReport = recyclerviewReport;
    this.tvAllLocation = tvAllLocation;
    this.tvNoSpy = tvNoSpy;
    this.tvReportSpyCamera = tvReportSpyCamera;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating; the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityReportBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // The lookup order is recyclerviewReport, tvAllLocation, tvNoSpy, tvReportSpyCamera, and the
    // first absent id ends the block.
    missingId: {
      id = R.id.recyclerviewReport;
      RecyclerView recyclerviewReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewReport == null) {
        break missingId;
      }

      id = R.id.tvAllLocation;
      AppCompatTextView tvAllLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLocation == null) {
        break missingId;
      }

      id = R.id.tvNoSpy;
      AppCompatTextView tvNoSpy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSpy == null) {
        break missingId;
      }

      id = R.id.tvReportSpyCamera;
      AppCompatTextView tvReportSpyCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSpyCamera == null) {
        break missingId;
      }

      // Must keep the constructor's order; swapping tvNoSpy and tvReportSpyCamera here would wire
      // each field to the other view.
      return new FragmentCommunityReportBinding((ConstraintLayout) rootView, recyclerviewReport,
          tvAllLocation, tvNoSpy, tvReportSpyCamera);
    }
    // For example, if tvNoSpy alone is missing, three lookups pass and the message ends in
    // id/tvNoSpy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
