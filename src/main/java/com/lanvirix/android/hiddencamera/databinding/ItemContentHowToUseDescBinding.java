package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by more than one layout, which is why tvTitle is only typed as View; classId tells the
 * cases apart.
 */
public final class ItemContentHowToUseDescBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View tvTitle;

  /**
   * classId is taken as given and not checked against any known set.
   */
  public ItemContentHowToUseDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull View tvTitle, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
