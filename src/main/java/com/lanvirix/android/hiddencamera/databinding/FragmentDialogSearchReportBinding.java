package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the report search dialog's views: a search field, a clear icon, a result list, cancel and
 * empty texts, and a top view.
 */
public final class FragmentDialogSearchReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * A separate text view from recyclerViewLocation, so list and empty text are two distinct views.
   */
  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final View viewTop;

  public FragmentDialogSearchReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView imgClear,
      @NonNull RecyclerView recyclerViewLocation, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEmpty, @NonNull View viewTop) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.recyclerViewLocation = recyclerViewLocation;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
