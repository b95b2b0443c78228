/*
 * Gives a full-screen bottom sheet dialog fragment a wrapped context built once on attach,
 * followed by a one-time inject. getContext returns that wrapper, or null when the base context is
 * missing and disableGetContextFix is false. The inflater is cloned into a new wrapper bound to
 * this fragment.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlinx.coroutines.tasks.TasksKt;

public abstract class Hilt_ReportDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix = false;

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
    // Attaching again to a different activity fails this check, because the existing wrapper still
    // points at the first activity.
    Ascii.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // With the base context null and the flag false, null is returned before any wrapper is made.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The base context is read from super, since this class's getContext depends on this method.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ReportDialogFragment_GeneratedInjector injector = (ReportDialogFragment_GeneratedInjector) generatedComponent();
      ReportDialogFragment fragment = (ReportDialogFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
