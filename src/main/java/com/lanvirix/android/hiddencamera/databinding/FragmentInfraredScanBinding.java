package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.ui.widget.CustomSeekBar;
import com.lanvirix.android.hiddencamera.ui.widget.GradientProgressBar;
import com.lanvirix.android.hiddencamera.ui.widget.PortraitFrameLayout;

/**
 * Holds the infrared scan screen's views. These include a camera frame, a video view, three
 * RecyclerViews, a custom slider, a magnetic field bar and five Groups.
 */
public final class FragmentInfraredScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Uses the app's own PortraitFrameLayout type for the camera frame.
   */
  @NonNull
  public final PortraitFrameLayout cameraView;

  /**
   * grExposure, grFilter, grMagnetic, grPermission and grTutorial are Groups, each used to show or
   * hide a set of views together.
   */
  @NonNull
  public final Group grExposure;

  @NonNull
  public final Group grFilter;

  @NonNull
  public final Group grMagnetic;

  @NonNull
  public final Group grPermission;

  @NonNull
  public final Group grTutorial;

  @NonNull
  public final RecyclerView rcvAdjust;

  @NonNull
  public final RecyclerView rcvLight;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  /**
   * The slider is the app's own CustomSeekBar rather than a framework SeekBar.
   */
  @NonNull
  public final CustomSeekBar slider;

  @NonNull
  public final AppCompatTextView tvEMFDetected;

  @NonNull
  public final AppCompatTextView tvHowToUse;

  @NonNull
  public final AppCompatTextView tvTimeRecord;

  @NonNull
  public final AppCompatTextView tvValueMagnetic;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewExposure;

  @NonNull
  public final View viewMagnetic;

  /**
   * The field is a GradientProgressBar from the app's widget package, not a plain View.
   */
  @NonNull
  public final GradientProgressBar viewMagneticField;

  /**
   * Takes twenty views, all marked NonNull, and stores each in the same-named field.
   */
  public FragmentInfraredScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull PortraitFrameLayout cameraView,
      @NonNull Group grExposure, @NonNull Group grFilter, @NonNull Group grMagnetic,
      @NonNull Group grPermission, @NonNull Group grTutorial, @NonNull RecyclerView rcvAdjust,
      @NonNull RecyclerView rcvLight, @NonNull RecyclerView recyclerViewFilter,
      @NonNull CustomSeekBar slider, @NonNull AppCompatTextView tvEMFDetected,
      @NonNull AppCompatTextView tvHowToUse, @NonNull AppCompatTextView tvTimeRecord,
      @NonNull AppCompatTextView tvValueMagnetic, @NonNull VideoView videoView,
      @NonNull View viewExposure, @NonNull View viewMagnetic,
      @NonNull GradientProgressBar viewMagneticField) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cameraView = cameraView;
    this.grExposure = grExposure;
    this.grFilter = grFilter;
    this.grMagnetic = grMagnetic;
    this.grPermission = grPermission;
    this.grTutorial = grTutorial;
    this.rcvAdjust = rcvAdjust;
    this.rcvLight = rcvLight;
    this.recyclerViewFilter = recyclerViewFilter;
    this.slider = slider;
    this.tvEMFDetected = tvEMFDetected;
    this.tvHowToUse = tvHowToUse;
    this.tvTimeRecord = tvTimeRecord;
    this.tvValueMagnetic = tvValueMagnetic;
    this.videoView = videoView;
    this.viewExposure = viewExposure;
    this.viewMagnetic = viewMagnetic;
    this.viewMagneticField = viewMagneticField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
