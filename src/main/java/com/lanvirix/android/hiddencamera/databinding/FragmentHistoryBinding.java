/*
 * Binds fragment_history, a ConstraintLayout root holding a history RecyclerView and a no-device
 * text. inflate builds the tree and calls bind. bind requires both children and throws naming the
 * first one missing. The binding exposes the list and the text next to getRoot.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final TextView tvNoDevice;

  /**
   * Stores the references only; bind is what checks they exist.
   */
  public FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHistory, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // recyclerViewHistory is checked first, so it is named when both children are absent.
    missingId: {
      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.tvNoDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // Both children are present here; the root cast is the final step that can fail.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, recyclerViewHistory,
          tvNoDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
