package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the web view screen's views: a back button, a title, an ad frame and a WebView.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgBack;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView titles in other bindings.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewAds;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgBack, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewAds, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.viewAds = viewAds;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
