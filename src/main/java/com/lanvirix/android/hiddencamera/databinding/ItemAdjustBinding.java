/*
 * One binding class serves several layouts. The view fields are typed View so each constructor can
 * store a different concrete class under the same name, and classId records which constructor
 * built the binding. bind and both inflate overloads use only item_adjust and the five-argument
 * constructor that sets classId to 0. Other classId values come only from calling a constructor
 * directly, so code that reads a field as a concrete type should check classId first.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ItemAdjustBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds AppCompatImageView after bind, ShapeableImageView from the classId 4 constructor, and
   * AppCompatImageView from the classId 3 constructor.
   */
  @NonNull
  public final View imgIconAdjust;

  /**
   * Holds CircleImageView after bind, AppCompatTextView with classId 4, and AppCompatButton with
   * classId 3.
   */
  @NonNull
  public final View imgIconPremium;

  /**
   * Holds AppCompatImageView after bind, CircularProgressIndicator with classId 4, and
   * AppCompatButton with classId 3.
   */
  @NonNull
  public final View imgRecord;

  /**
   * Holds AppCompatTextView after bind and with classId 4, but a ConstraintLayout with classId 3.
   */
  @NonNull
  public final View tvAdjust;

  /**
   * The only constructor that takes classId as an argument. The caller picks the value, and its
   * parameters put imgRecord before imgIconPremium.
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
   * Chosen by bind. The static argument types decide which five-argument constructor Java picks,
   * and this one sets classId to 0.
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
   * Picked when the second argument is a ShapeableImageView and the third a
   * CircularProgressIndicator. The last parameter is imgIconPremium, not tvAdjust.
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
   * Picked for two AppCompatButtons followed by an AppCompatImageView and a ConstraintLayout. The
   * first argument here fills imgRecord, not imgIconAdjust.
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

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the binding gets classId 0.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates item_adjust, whatever classId a caller might expect. Attaching is done by
    // hand so the layout's root, not parent, is bound.
    View root = inflater.inflate(R.layout.item_adjust, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out with id set to its own id.
    missingId: {
      id = R.id.imgIconAdjust;
      AppCompatImageView imgIconAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAdjust == null) {
        break missingId;
      }

      id = R.id.imgIconPremium;
      // Cast to CircleImageView on assignment. Another image class with this id throws
      // ClassCastException.
      CircleImageView imgIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPremium == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      AppCompatImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.tvAdjust;
      AppCompatTextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Example: all four ids found gives a binding with
      // classId 0 whose fields hold the types in this call.
      return new ItemAdjustBinding((ConstraintLayout) rootView, imgIconAdjust, imgIconPremium,
          imgRecord, tvAdjust);
    }
    // Example: if imgRecord alone is absent, the message names imgRecord and tvAdjust is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
