package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.hiddencamera.ui.widget.CustomProgressView;

/**
 * Binding for the magnetic layout. customView is the app's own CustomProgressView type, so changes
 * to that widget's constructor or package affect this class.
 */
public final class FragmentMagneticBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProcess;

  @NonNull
  public final CustomProgressView customView;

  @NonNull
  public final AppCompatTextView tvCurrentProgress;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Arguments are stored unchecked. The caller keeps the same order, since several are the same
   * AppCompatTextView type and a swap would still compile.
   */
  public FragmentMagneticBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProcess, @NonNull CustomProgressView customView,
      @NonNull AppCompatTextView tvCurrentProgress, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.customView = customView;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
