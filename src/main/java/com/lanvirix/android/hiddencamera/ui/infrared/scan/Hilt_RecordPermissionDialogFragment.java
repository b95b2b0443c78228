/*
 * Gives a bottom sheet dialog fragment its own wrapped context and a one-time inject step. Either
 * onAttach overload creates the wrapper around the base context, then runs inject. getContext and
 * initializeComponentContext share componentContext and disableGetContextFix. The wrapper is built
 * once and kept for the fragment's life. onGetLayoutInflater clones the base inflater into a fresh
 * wrapper tied to this fragment.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlinx.coroutines.tasks.TasksKt;

public abstract class Hilt_RecordPermissionDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Null until initializeComponentContext first runs, and never reset afterwards.
   */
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
    // The check passes only when no wrapper exists yet or the wrapper's activity is the same one
    // being attached.
    Ascii.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // The flag is set only alongside the wrapper. So when it is true the wrapper already exists,
    // and it is returned even after the base context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // This uses super.getContext() rather than getContext(), which calls back into this method
      // and would recurse while the wrapper is still null.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      RecordPermissionDialogFragment_GeneratedInjector injector = (RecordPermissionDialogFragment_GeneratedInjector) generatedComponent();
      RecordPermissionDialogFragment fragment = (RecordPermissionDialogFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context tied to this fragment rather than the bare
    // activity.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
