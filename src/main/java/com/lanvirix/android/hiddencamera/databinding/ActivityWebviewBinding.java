/*
 * Binds activity_webview, a ConstraintLayout root holding a back button, a title text, an ad frame
 * and a WebView. inflate builds the tree and calls bind, which resolves the four children in order
 * and throws naming the first one missing. Callers use getRoot as content and the final fields to
 * drive the page.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An AppCompatImageButton here; the account layout's imgBack is an AppCompatImageView, so the
   * two fields are not interchangeable.
   */
  @NonNull
  public final AppCompatImageButton imgBack;

  /**
   * Plain TextView in this layout, not the AppCompat variant used for tvTitle in the news video
   * layout.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewAds;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references only; bind is what ensures they all come from one tree.
   */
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

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching with a null parent fails at the addView
    // below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookup order is imgBack, tvTitle, viewAds, webView, and the block is left at the first null.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAds;
      FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root cast can still fail if it is not a
      // ConstraintLayout.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, imgBack, tvTitle, viewAds,
          webView);
    }
    // For example, with imgBack present but tvTitle absent, the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
