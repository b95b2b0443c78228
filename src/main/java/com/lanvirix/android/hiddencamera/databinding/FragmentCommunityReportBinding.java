package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the community report screen's views: a RecyclerView of reports and three text views.
 */
public final class FragmentCommunityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewReport;

  @NonNull
  public final AppCompatTextView tvAllLocation;

  /**
   * A separate text view from the list, so list and empty text are two distinct views.
   */
  @NonNull
  public final AppCompatTextView tvNoSpy;

  @NonNull
  public final AppCompatTextView tvReportSpyCamera;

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
}
