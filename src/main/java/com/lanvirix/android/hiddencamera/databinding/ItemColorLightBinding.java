package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.lanvirix.android.hiddencamera.R;

/**
 * Binding for item_color_light.xml: the views its callers read, found by id.
 */
public final class ItemColorLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group's visibility applies to every view it references, so this one field shows or hides a
   * whole set.
   */
  @NonNull
  public final Group groupSelected;

  @NonNull
  public final View viewColor;

  private ItemColorLightBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSelected,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.groupSelected = groupSelected;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params; the container that
    // later adds the view gives it default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying only layout params. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_color_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorLightBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.groupSelected;
      Group groupSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The root is cast without a check, so anything other than a ConstraintLayout throws
      // ClassCastException.
      return new ItemColorLightBinding((ConstraintLayout) rootView, groupSelected, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
