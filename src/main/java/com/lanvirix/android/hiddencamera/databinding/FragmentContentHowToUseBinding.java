package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the how-to-use content screen's views: a continue button and a RecyclerView of content.
 */
public final class FragmentContentHowToUseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final RecyclerView recyclerViewContent;

  public FragmentContentHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull RecyclerView recyclerViewContent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerViewContent = recyclerViewContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }
}
