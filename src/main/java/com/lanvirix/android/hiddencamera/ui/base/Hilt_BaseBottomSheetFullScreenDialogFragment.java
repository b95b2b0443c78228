package com.lanvirix.android.hiddencamera.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.tasks.TasksKt;

/**
 * Hilt base class that wraps the fragment context and performs member injection.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_BaseBottomSheetFullScreenDialogFragment extends BaseBottomSheetDialogFragment {
  public boolean disableGetContextFix = false;
  public ViewComponentManager$FragmentContextWrapper componentContext;
  public boolean injected = false;

  @Override
  public Context getContext() {
    // While detached, the fragment returns null as a plain fragment would, unless the fix flag
    // read at first initialization says the wrapper should be returned anyway.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    this.initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated from it can reach this
    // fragment's component.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context); 
    // The wrapper must exist before inject, because the component is reached through it.
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach((Activity)activity);
    // A retained fragment that is re-attached to a different activity would keep a wrapper around
    // the old one, so this check fails instead.
    Ascii.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  public final void initializeComponentContext() {
    // The wrapper is built only on first attach; later calls keep the first context.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
      // This flag is read once, together with creating the wrapper, and never again.
      this.disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public void inject() {
    if (!this.injected) {
      this.injected = true;
      BaseBottomSheetFullScreenDialogFragment_GeneratedInjector injector = ((BaseBottomSheetFullScreenDialogFragment_GeneratedInjector) generatedComponent());
      BaseBottomSheetFullScreenDialogFragment fragment = (BaseBottomSheetFullScreenDialogFragment)this;
    }
  }
}
