package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.lanvirix.android.hiddencamera.R;

/**
 * One binding type shared by several row layouts; the field names are those of item_image (the
 * report photo cell) and classId tells which layout the views came from, in constructor order:
 * 1 item_history (btnMoreDetail, tvIpAddress, tvSsid, tvSuspiciousDevices, tvTime),
 * 4 item_paywall_horizontal (tvName, tvPerUnit, tvPrice, tvSave, viewContent), and, built
 * without a classId, item_news_video (imgVideo, tvDescription, tvTitle, viewClicked, viewOverlay)
 * and item_permission_reminder (imgCheckmark, imgPermission, tvDescription, tvEnable,
 * tvPermissionTitle). The fields are typed View, so callers cast them.
 */
public final class ItemImageBinding implements ViewBinding {
  // Tells which of the shared layouts this binding was created for
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View grAddPhoto;

  @NonNull
  public final View grReport;

  @NonNull
  public final View imgCamera;

  @NonNull
  public final View imgDelete;

  @NonNull
  public final View imgReport;

  /**
   * Public for the shared layouts. The fields are stored as given, so their widget types depend on
   * which layout classId names.
   */
  public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull View grAddPhoto,
      @NonNull View grReport, @NonNull View imgCamera, @NonNull View imgDelete,
      @NonNull View imgReport, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.grAddPhoto = grAddPhoto;
    this.grReport = grReport;
    this.imgCamera = imgCamera;
    this.imgDelete = imgDelete;
    this.imgReport = imgReport;
  }

  /**
   * Defaults classId to 0, which item_image shares with the layouts built without a classId, so 0
   * alone does not tell those layouts apart.
   */
  public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull View grAddPhoto,
      @NonNull View grReport, @NonNull View imgCamera, @NonNull View imgDelete,
      @NonNull View imgReport) {
    this(rootView, grAddPhoto, grReport, imgCamera, imgDelete, imgReport, 0);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds item_image, the report photo cell. */
  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, and the first missing one is named in the exception.
    missingId: {
      id = R.id.grAddPhoto;
      // grAddPhoto and grReport are Groups, so setting either one's visibility shows or hides all
      // the views it references.
      Group grAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (grAddPhoto == null) {
        break missingId;
      }

      id = R.id.grReport;
      Group grReport = ViewBindings.findChildViewById(rootView, id);
      if (grReport == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      AppCompatImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgReport;
      AppCompatImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      // Uses the constructor without classId, so the binding gets 0. The root must be a
      // ConstraintLayout or the cast throws.
      return new ItemImageBinding((ConstraintLayout) rootView, grAddPhoto, grReport, imgCamera,
          imgDelete, imgReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
