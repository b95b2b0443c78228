package com.lanvirix.android.hiddencamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One binding type shared by several different layouts; the field types are plain View so each
 * layout's own widget types fit, and callers must cast.
 */
public final class ItemAdjustBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imgIconAdjust;

  @NonNull
  public final View imgIconPremium;

  @NonNull
  public final View imgRecord;

  @NonNull
  public final View tvAdjust;

  /**
   * Takes classId from the caller, unlike the others that fix it; the parameter order differs from
   * the other constructors.
   */
  public ItemAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull View imgIconAdjust,
      @NonNull View imgRecord, @NonNull View imgIconPremium, @NonNull View tvAdjust, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.imgIconAdjust = imgIconAdjust;
    this.imgRecord = imgRecord;
    this.imgIconPremium = imgIconPremium;
    this.tvAdjust = tvAdjust;
  }

  /**
   * Layout built with a circular premium icon; classId is fixed at 0.
   */
  public ItemAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgIconAdjust,
      @NonNull CircleImageView imgIconPremium, @NonNull AppCompatImageView imgRecord,
      @NonNull AppCompatTextView tvAdjust) {
    this.classId = 0;
    this.rootView = rootView;
    this.imgIconAdjust = imgIconAdjust;
    this.imgIconPremium = imgIconPremium;
    this.imgRecord = imgRecord;
    this.tvAdjust = tvAdjust;
  }

  /**
   * Here imgRecord is a progress indicator and imgIconPremium a text view, so the field names do
   * not match the widget types; classId 4.
   */
  public ItemAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imgIconAdjust,
      @NonNull CircularProgressIndicator imgRecord, @NonNull AppCompatTextView tvAdjust,
      @NonNull AppCompatTextView imgIconPremium) {
    this.classId = 4;
    this.rootView = rootView;
    this.imgIconAdjust = imgIconAdjust;
    this.imgRecord = imgRecord;
    this.tvAdjust = tvAdjust;
    this.imgIconPremium = imgIconPremium;
  }

  /**
   * Here imgRecord and imgIconPremium are buttons and tvAdjust is a whole layout; classId 3.
   */
  public ItemAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton imgRecord,
      @NonNull AppCompatButton imgIconPremium, @NonNull AppCompatImageView imgIconAdjust,
      @NonNull ConstraintLayout tvAdjust) {
    this.classId = 3;
    this.rootView = rootView;
    this.imgRecord = imgRecord;
    this.imgIconPremium = imgIconPremium;
    this.imgIconAdjust = imgIconAdjust;
    this.tvAdjust = tvAdjust;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
