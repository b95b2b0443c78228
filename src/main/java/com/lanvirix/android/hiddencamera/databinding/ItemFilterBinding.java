/*
 * One binding class covers two layouts, item_filter and item_filter_title, each with a single
 * AppCompatTextView. The view is stored in tvFilter whichever layout it came from, and classId
 * says which. The two-argument inflate and inflateTitle look up their one id inline and never
 * attach. The three-argument inflate goes through bind like the other bindings here.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.hiddencamera.R;
import androidx.annotation.Nullable;

public final class ItemFilterBinding implements ViewBinding {
  // 0 for the filter item layout, 1 for the filter title layout
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id tvFilter when classId is 0 and the view with id tvTitle when classId is
   * 1.
   */
  @NonNull
  public final AppCompatTextView tvFilter;

  public ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvFilter,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required here only for layout params. This overload never attaches, and it always
   * yields classId 0.
   */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    int id;
    id = R.id.tvFilter;
    // The explicit cast throws ClassCastException if the view found is not an AppCompatTextView.
    AppCompatTextView tvFilter = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
    if (tvFilter == null) {
      // Names R.id.tvFilter directly, which equals id on this path.
      String missingId = root.getResources().getResourceName(R.id.tvFilter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemFilterBinding((ConstraintLayout) root, tvFilter, 0);
  }

  /**
   * Same steps as the two-argument inflate, but on item_filter_title, searching for R.id.tvTitle
   * and tagging the result with classId 1.
   */
  @NonNull
  public static ItemFilterBinding inflateTitle(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_filter_title, parent, false);
    int id;
    id = R.id.tvTitle;
    // The title's view is stored under the tvFilter field, so callers read both layouts' text
    // through the same name.
    AppCompatTextView tvFilter = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
    if (tvFilter == null) {
      String missingId = root.getResources().getResourceName(R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The title layout's root must also be a ConstraintLayout.
    return new ItemFilterBinding((ConstraintLayout) root, tvFilter, 1);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Three-argument form: inflates item_filter only and defers the lookup to bind, so its result
    // always has classId 0.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. bind never yields classId 1, even for a view tree
      // inflated from item_filter_title.
      return new ItemFilterBinding((ConstraintLayout) rootView, tvFilter, 0);
    }
    // Reached only when tvFilter is absent, so the message always names tvFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
