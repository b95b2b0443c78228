/*
 * Gives typed access to R.layout.fragment_news_video: its ConstraintLayout root, a Group and a
 * RecyclerView. The inflate overloads inflate the layout and call bind. bind's result and failure
 * behaviour come entirely from the invoke call it forwards to.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentNewsVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group grEmpty;

  @NonNull
  public final RecyclerView rcvVideo;

  /**
   * Stores the references without checks, so any non-null guarantee depends on whoever builds the
   * binding.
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

  @NonNull
  public static FragmentNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_news_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsVideoBinding bind(@NonNull View rootView) {
    // The lookups live in NewsVideoFragmentBinder.
    return com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoFragmentBinder.INSTANCE.invoke(rootView);
  }
}
