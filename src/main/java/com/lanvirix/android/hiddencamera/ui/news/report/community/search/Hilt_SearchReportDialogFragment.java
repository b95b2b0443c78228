/*
 * Full-screen bottom-sheet fragment base that hooks Hilt injection into attach. Each onAttach
 * overload builds the inherited component-context wrapper and then injects once. getContext and
 * onGetLayoutInflater return the wrapped context. The wrapper, its fix flag and the component all
 * come from the base class.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SearchReportDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
  /**
   * Set on the first inject call, so repeated attaches do not repeat the component lookup.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the inherited wrapper already belongs to a different activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null when the host context is gone, unless the inherited disableGetContextFix flag
    // is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SearchReportDialogFragment_GeneratedInjector injector = (SearchReportDialogFragment_GeneratedInjector) generatedComponent();
      SearchReportDialogFragment uiFragment = (SearchReportDialogFragment) this;
      // Dereferences the component only; nothing is assigned to the fragment.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
