package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the article list layout: grEmpty is a Group meant to be shown in place of
 * rcvArticle.
 */
public final class FragmentNewsArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group grEmpty;

  @NonNull
  public final RecyclerView rcvArticle;

  /**
   * The arguments are stored as given and never replaced, because the fields are final.
   */
  public FragmentNewsArticleBinding(@NonNull ConstraintLayout rootView, @NonNull Group grEmpty,
      @NonNull RecyclerView rcvArticle) {
    this.rootView = rootView;
    this.grEmpty = grEmpty;
    this.rcvArticle = rcvArticle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
