/*
 * Binds a layout holding a description and a title under a ConstraintLayout root. The only factory
 * is bind, which looks up tvDescription then tvTitle and records classId 1. A binding with any
 * other classId can only come from the public constructor.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ItemContentHowToUseDescBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed View so other layouts can supply any class. bind always stores a TextView here.
   */
  @NonNull
  public final View tvTitle;

  /**
   * The caller chooses classId freely, and the constructor does not check it.
   */
  public ItemContentHowToUseDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull View tvTitle, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentHowToUseDescBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Every binding that bind returns has classId 1.
      return new ItemContentHowToUseDescBinding((ConstraintLayout) rootView, tvDescription,
          tvTitle, 1);
    }
    // Example: with tvDescription present and tvTitle absent, the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
