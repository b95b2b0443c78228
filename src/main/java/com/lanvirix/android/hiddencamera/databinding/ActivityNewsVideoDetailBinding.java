package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the news video detail screen; every field is set once in the constructor and
 * never reassigned.
 */
public final class ActivityNewsVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Group of views shown or hidden together for the paused state.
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
   * Every argument is marked NonNull and stored as given, so each field refers to the view passed
   * in here.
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
    // Returns the ConstraintLayout passed as rootView, which is the top of this screen's view
    // tree.
    return rootView;
  }
}
