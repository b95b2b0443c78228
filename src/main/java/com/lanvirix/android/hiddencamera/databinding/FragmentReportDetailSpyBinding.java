package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the report detail screen; references are final and fixed at construction.
 */
public final class FragmentReportDetailSpyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgReportReason;

  /**
   * A list view, so it shows nothing until an adapter and layout manager are attached elsewhere.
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
   * Stores each argument in the field of the same name, with no checks.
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

}
