/*
 * Binds R.layout.fragment_news_article to its ConstraintLayout root, a Group and a RecyclerView.
 * The inflate overloads create the view tree and pass it to bind, which finds both children by id
 * and throws if either is missing. Callers therefore get either a complete binding or an
 * exception.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentNewsArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * grEmpty is a ConstraintLayout Group. Its visibility is applied to each view it references, so
   * it toggles a set of views together rather than one.
   */
  @NonNull
  public final Group grEmpty;

  @NonNull
  public final RecyclerView rcvArticle;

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

  @NonNull
  public static FragmentNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind then casts to
    // ConstraintLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsArticleBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.grEmpty;
      Group grEmpty = ViewBindings.findChildViewById(rootView, id);
      if (grEmpty == null) {
        break missingId;
      }

      id = R.id.rcvArticle;
      RecyclerView rcvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rcvArticle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentNewsArticleBinding((ConstraintLayout) rootView, grEmpty, rcvArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
