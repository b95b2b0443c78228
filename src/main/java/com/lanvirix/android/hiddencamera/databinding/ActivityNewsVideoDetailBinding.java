/*
 * Holds typed references to the views of the activity_news_video_detail layout: a ConstraintLayout
 * root with a media3 PlayerView, a seek bar, three text views, a pause Group, a back button, a
 * Lottie animation view, an ad frame and two plain views. Both inflate overloads build the view
 * tree and hand its root to bind. bind resolves each required child by id and either constructs
 * the binding or throws. Callers then use getRoot as the screen content and reach the children
 * through the public final fields, which are set once in the constructor and never reassigned.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivityNewsVideoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility and elevation settings are applied to the views it
   * references rather than drawing anything itself.
   */
  @NonNull
  public final Group grPause;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatSeekBar sbTimeLine;

  @NonNull
  public final AppCompatTextView tvTimeProcess;

  @NonNull
  public final AppCompatTextView tvTimeVideo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewAds;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewPause;

  /**
   * Only stores the references and performs no lookups or checks, so any caller other than bind
   * must pass views that come from one inflated layout.
   */
  public ActivityNewsVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group grPause,
      @NonNull AppCompatImageButton imgBack, @NonNull LottieAnimationView lottieAnimation,
      @NonNull PlayerView playerView, @NonNull AppCompatSeekBar sbTimeLine,
      @NonNull AppCompatTextView tvTimeProcess, @NonNull AppCompatTextView tvTimeVideo,
      @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout viewAds, @NonNull View viewOverlay,
      @NonNull View viewPause) {
    this.rootView = rootView;
    this.grPause = grPause;
    this.imgBack = imgBack;
    this.lottieAnimation = lottieAnimation;
    this.playerView = playerView;
    this.sbTimeLine = sbTimeLine;
    this.tvTimeProcess = tvTimeProcess;
    this.tvTimeVideo = tvTimeVideo;
    this.tvTitle = tvTitle;
    this.viewAds = viewAds;
    this.viewOverlay = viewOverlay;
    this.viewPause = viewPause;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object bind cast and stored, never a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached; the
    // caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params of the parent's type, while the actual attaching is left to the explicit addView
    // step.
    View root = inflater.inflate(R.layout.activity_news_video_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id still holding
    // the resource that was not found, and reaching the return means all eleven children were
    // found.
    missingId: {
      id = R.id.grPause;
      // findChildViewById looks through the root's descendants and returns null when nothing
      // matches, which is the only signal the checks below react to.
      Group grPause = ViewBindings.findChildViewById(rootView, id);
      if (grPause == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sbTimeLine;
      AppCompatSeekBar sbTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (sbTimeLine == null) {
        break missingId;
      }

      id = R.id.tvTimeProcess;
      AppCompatTextView tvTimeProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeProcess == null) {
        break missingId;
      }

      id = R.id.tvTimeVideo;
      AppCompatTextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAds;
      FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.viewPause;
      View viewPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPause == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; tvTimeProcess, tvTimeVideo and tvTitle
      // share a type, and viewOverlay and viewPause share one too, so swapping either set still
      // compiles.
      return new ActivityNewsVideoDetailBinding((ConstraintLayout) rootView, grPause, imgBack,
          lottieAnimation, playerView, sbTimeLine, tvTimeProcess, tvTimeVideo, tvTitle, viewAds,
          viewOverlay, viewPause);
    }
    // getResourceName turns the int id into a package:id/entry name; for example, if only
    // tvTimeVideo is absent, the first six lookups pass and the message ends in id/tvTimeVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
