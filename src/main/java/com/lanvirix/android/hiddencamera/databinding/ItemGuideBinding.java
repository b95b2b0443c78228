package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanvirix.android.hiddencamera.R;

/**
 * One binding type shared by several row layouts; the field names are those of item_guide and
 * classId tells which layout the views came from: 0 item_guide, 5 item_content_how_to_use
 * (rcvDescription, tvDescription, tvTitle), 6 item_news_article (imgContent, tvDescription,
 * tvTitle), 9 item_report_location (btnDetail, tvDesc, tvTime). imgGuide is typed View, so callers
 * cast it to the widget of their layout.
 */
public final class ItemGuideBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imgGuide;

  @NonNull
  public final AppCompatTextView tvSubTitleGuide;

  @NonNull
  public final AppCompatTextView tvTitleGuide;

  /**
   * Public so the shared layouts can be bound with their own views and classId. Pass the classId
   * listed for that layout in the class comment, because it is the only record of which layout the
   * fields belong to.
   */
  public ItemGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View imgGuide,
      @NonNull AppCompatTextView tvSubTitleGuide, @NonNull AppCompatTextView tvTitleGuide,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.imgGuide = imgGuide;
    this.tvSubTitleGuide = tvSubTitleGuide;
    this.tvTitleGuide = tvTitleGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying only layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds item_guide (classId 0); imgNext is required but not kept. */
  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id is the one named in the exception.
      id = R.id.imgGuide;
      AppCompatImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvSubTitleGuide;
      AppCompatTextView tvSubTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleGuide == null) {
        break missingId;
      }

      id = R.id.tvTitleGuide;
      AppCompatTextView tvTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuide == null) {
        break missingId;
      }

      // classId 0 marks item_guide. The root must be a ConstraintLayout or the cast throws.
      return new ItemGuideBinding((ConstraintLayout) rootView, imgGuide, tvSubTitleGuide,
          tvTitleGuide, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
