package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanvirix.android.hiddencamera.R;

/**
 * One binding type shared by several row layouts; the field names are those of item_user_review
 * and classId tells which layout the views came from: 0 item_user_review, 1 item_report_pager
 * (tvDescReport, tvView), 2 item_search_location (tvAddress, tvName).
 */
public final class ItemUserReviewBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvReviewer;

  /**
   * Public so the other shared layouts can reuse this type. Nothing checks classId, so pass the
   * value listed for the layout in the class comment.
   */
  public ItemUserReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvReview, @NonNull AppCompatTextView tvReviewer, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.tvReview = tvReview;
    this.tvReviewer = tvReviewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying only layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds item_user_review (classId 0). */
  @NonNull
  public static ItemUserReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order, and the first missing one is named in the exception.
      id = R.id.tvReview;
      AppCompatTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvReviewer;
      AppCompatTextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      // classId 0 marks item_user_review. The root must be a ConstraintLayout or the cast throws.
      return new ItemUserReviewBinding((ConstraintLayout) rootView, tvReview, tvReviewer, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
