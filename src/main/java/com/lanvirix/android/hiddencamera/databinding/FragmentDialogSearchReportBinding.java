/*
 * Binds fragment_dialog_search_report, a ConstraintLayout root holding a search input, a clear
 * image, a location RecyclerView, cancel and empty texts, and a top view. inflate builds the tree
 * and calls bind. bind resolves all six children in order and throws naming the first one missing.
 * The binding exposes them as final fields next to getRoot.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentDialogSearchReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The search input, typed as AppCompatEditText, so the layout view must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * A text view separate from the list, meant for the no-results case; the binding itself does not
   * switch between the two.
   */
  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Typed only as View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View viewTop;

  /**
   * tvCancel and tvEmpty share a type, so their order relies on bind passing them correctly.
   */
  public FragmentDialogSearchReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView imgClear,
      @NonNull RecyclerView recyclerViewLocation, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEmpty, @NonNull View viewTop) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.recyclerViewLocation = recyclerViewLocation;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSearchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSearchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_search_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSearchReportBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Six lookups run from edtSearch to viewTop, and the block is left at the first null.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgClear;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.recyclerViewLocation;
      RecyclerView recyclerViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocation == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Order follows the constructor; swapping tvCancel and tvEmpty would compile and cross the
      // two fields.
      return new FragmentDialogSearchReportBinding((ConstraintLayout) rootView, edtSearch,
          imgClear, recyclerViewLocation, tvCancel, tvEmpty, viewTop);
    }
    // For example, if recyclerViewLocation is absent, two lookups pass and the message ends in
    // id/recyclerViewLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
