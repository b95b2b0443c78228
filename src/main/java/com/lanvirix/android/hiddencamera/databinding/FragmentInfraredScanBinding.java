/*
 * Binds fragment_infrared_scan, the largest layout here: a ConstraintLayout root holding 26
 * required children, among them buttons, a PortraitFrameLayout camera view, seven ConstraintLayout
 * Groups, three RecyclerViews, a CustomSeekBar, six text views, a VideoView, two frames, two plain
 * views and a GradientProgressBar. inflate builds the tree and calls bind. bind looks the children
 * up in constructor order and throws naming the first id it cannot find. The field declaration
 * order differs from the constructor and bind order: the last seven fields are declared first but
 * passed and looked up last. So the constructor's parameter list, not the field list, is what bind
 * must match.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.hiddencamera.ui.widget.CustomSeekBar;
import com.lanvirix.android.hiddencamera.ui.widget.GradientProgressBar;
import com.lanvirix.android.hiddencamera.ui.widget.PortraitFrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentInfraredScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first argument after the root in both the constructor and bind; the declaration order of
   * the fields does not drive either.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Typed as AppCompatImageView despite its button-style name, so a plain AppCompatButton under
   * this id would fail the assignment.
   */
  @NonNull
  public final AppCompatImageView btnStartOrStop;

  /**
   * Declared here but looked up near the end of bind, after btnStartOrStop.
   */
  @NonNull
  public final FrameLayout cvRecord;

  @NonNull
  public final FrameLayout flTutorial;

  /**
   * grLight and grMagneticField are declared early but passed last, after all the Groups declared
   * below them.
   */
  @NonNull
  public final Group grLight;

  @NonNull
  public final Group grMagneticField;

  @NonNull
  public final AppCompatTextView tvDilationPop;

  @NonNull
  public final AppCompatTextView tvDilationPush;

  /**
   * The camera preview container, a PortraitFrameLayout; it is the second argument of the
   * constructor.
   */
  @NonNull
  public final PortraitFrameLayout cameraView;

  /**
   * One of seven Group fields; a Group's visibility setting is applied to the views it references,
   * so the caller can show or hide a set of views with one call.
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
   * The app's own CustomSeekBar; bind requires the view under this id to be that class.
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

  /**
   * An Android VideoView; starting playback and setting its source is left to the caller.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewExposure;

  @NonNull
  public final View viewMagnetic;

  /**
   * The app's GradientProgressBar, distinct from viewMagnetic, which is a plain View.
   */
  @NonNull
  public final GradientProgressBar viewMagneticField;

  /**
   * 27 parameters, with the seven late-added ones at the end; the seven Groups and seven
   * AppCompatTextViews mean many swaps would compile, so bind's argument order must be kept in
   * step with this list.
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
      @NonNull GradientProgressBar viewMagneticField,
      @NonNull AppCompatImageView btnStartOrStop,
      @NonNull FrameLayout cvRecord,
      @NonNull FrameLayout flTutorial,
      @NonNull Group grLight,
      @NonNull Group grMagneticField,
      @NonNull AppCompatTextView tvDilationPop,
      @NonNull AppCompatTextView tvDilationPush) {
    // Assignments follow the constructor order, not the field order, but each field is assigned
    // exactly once.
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
    this.btnStartOrStop = btnStartOrStop;
    this.cvRecord = cvRecord;
    this.flTutorial = flTutorial;
    this.grLight = grLight;
    this.grMagneticField = grMagneticField;
    this.tvDilationPop = tvDilationPop;
    this.tvDilationPush = tvDilationPush;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfraredScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfraredScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_infrared_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfraredScanBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out to the throw with id naming that view; reaching the return
    // means all 26 children were found.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PortraitFrameLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The five Group lookups that follow run back to back; grLight and grMagneticField are
      // checked much later, after the text and frame views.
      id = R.id.grExposure;
      Group grExposure = ViewBindings.findChildViewById(rootView, id);
      if (grExposure == null) {
        break missingId;
      }

      id = R.id.grFilter;
      Group grFilter = ViewBindings.findChildViewById(rootView, id);
      if (grFilter == null) {
        break missingId;
      }

      id = R.id.grMagnetic;
      Group grMagnetic = ViewBindings.findChildViewById(rootView, id);
      if (grMagnetic == null) {
        break missingId;
      }

      id = R.id.grPermission;
      Group grPermission = ViewBindings.findChildViewById(rootView, id);
      if (grPermission == null) {
        break missingId;
      }

      id = R.id.grTutorial;
      Group grTutorial = ViewBindings.findChildViewById(rootView, id);
      if (grTutorial == null) {
        break missingId;
      }

      id = R.id.rcvAdjust;
      RecyclerView rcvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdjust == null) {
        break missingId;
      }

      id = R.id.rcvLight;
      RecyclerView rcvLight = ViewBindings.findChildViewById(rootView, id);
      if (rcvLight == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      // slider must be a CustomSeekBar; a plain SeekBar under this id would not satisfy the
      // assignment.
      id = R.id.slider;
      CustomSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvEMFDetected;
      AppCompatTextView tvEMFDetected = ViewBindings.findChildViewById(rootView, id);
      if (tvEMFDetected == null) {
        break missingId;
      }

      id = R.id.tvHowToUse;
      AppCompatTextView tvHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      id = R.id.tvTimeRecord;
      AppCompatTextView tvTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRecord == null) {
        break missingId;
      }

      id = R.id.tvValueMagnetic;
      AppCompatTextView tvValueMagnetic = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMagnetic == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewExposure;
      View viewExposure = ViewBindings.findChildViewById(rootView, id);
      if (viewExposure == null) {
        break missingId;
      }

      id = R.id.viewMagnetic;
      View viewMagnetic = ViewBindings.findChildViewById(rootView, id);
      if (viewMagnetic == null) {
        break missingId;
      }

      id = R.id.viewMagneticField;
      GradientProgressBar viewMagneticField = ViewBindings.findChildViewById(rootView, id);
      if (viewMagneticField == null) {
        break missingId;
      }

      // From here on, the remaining seven lookups cover the fields appended at the end of the
      // constructor.
      id = R.id.btnStartOrStop;
      AppCompatImageView btnStartOrStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrStop == null) {
        break missingId;
      }

      id = R.id.cvRecord;
      FrameLayout cvRecord = ViewBindings.findChildViewById(rootView, id);
      if (cvRecord == null) {
        break missingId;
      }

      id = R.id.flTutorial;
      FrameLayout flTutorial = ViewBindings.findChildViewById(rootView, id);
      if (flTutorial == null) {
        break missingId;
      }

      id = R.id.grLight;
      Group grLight = ViewBindings.findChildViewById(rootView, id);
      if (grLight == null) {
        break missingId;
      }

      id = R.id.grMagneticField;
      Group grMagneticField = ViewBindings.findChildViewById(rootView, id);
      if (grMagneticField == null) {
        break missingId;
      }

      // tvDilationPop and tvDilationPush share a type, so a crossed pair in the constructor call
      // would compile and wire each field to the other view.
      id = R.id.tvDilationPop;
      AppCompatTextView tvDilationPop = ViewBindings.findChildViewById(rootView, id);
      if (tvDilationPop == null) {
        break missingId;
      }

      id = R.id.tvDilationPush;
      AppCompatTextView tvDilationPush = ViewBindings.findChildViewById(rootView, id);
      if (tvDilationPush == null) {
        break missingId;
      }

      // The argument list must match the constructor order exactly; for example, grExposure
      // through grTutorial are all Groups, so moving one would compile while binding the wrong
      // Group to a field.
      return new FragmentInfraredScanBinding((ConstraintLayout) rootView, btnContinue, cameraView,
          grExposure, grFilter, grMagnetic, grPermission, grTutorial, rcvAdjust, rcvLight,
          recyclerViewFilter, slider, tvEMFDetected, tvHowToUse, tvTimeRecord, tvValueMagnetic,
          videoView, viewExposure, viewMagnetic, viewMagneticField, btnStartOrStop, cvRecord,
          flTutorial, grLight, grMagneticField, tvDilationPop, tvDilationPush);
    }
    // For example, if everything up to viewMagneticField resolves but btnStartOrStop is absent, 19
    // lookups pass and the message ends in id/btnStartOrStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
