package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the video list layout, mirroring the article binding with rcvVideo in place of
 * rcvArticle.
 */
public final class FragmentNewsVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group grEmpty;

  @NonNull
  public final RecyclerView rcvVideo;

  /**
   * Keeps the given Group and RecyclerView by reference, with no validation.
   */
  public FragmentNewsVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Group grEmpty,
      @NonNull RecyclerView rcvVideo) {
    this.rootView = rootView;
    this.grEmpty = grEmpty;
    this.rcvVideo = rcvVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
