package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the screen for filing a new report; every field is final and set once.
 */
public final class FragmentReportNewSpyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReport;

  /**
   * An editable text field, so its content can change after binding while the reference stays the
   * same.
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
   * Assigns each passed view to the matching field; argument order must follow the declared
   * parameters.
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

}
