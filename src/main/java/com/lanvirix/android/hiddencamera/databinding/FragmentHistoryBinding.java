package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the history screen's views: a RecyclerView of entries and a no-device text view.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final TextView tvNoDevice;

  public FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHistory, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }
}
