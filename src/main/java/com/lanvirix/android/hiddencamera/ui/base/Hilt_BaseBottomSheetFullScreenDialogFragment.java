package com.lanvirix.android.hiddencamera.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

/**
 * Hilt base class that wraps the fragment context and performs member injection.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_BaseBottomSheetFullScreenDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public boolean disableGetContextFix = false;
  public ContextWrapper componentContext;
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  public final void initializeComponentContext() {
    // The wrapper is built only on first attach; later calls keep the first context.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // This flag is read once, together with creating the wrapper, and never again.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  public void inject() {
    if (!this.injected) {
      this.injected = true;
      BaseBottomSheetFullScreenDialogFragment_GeneratedInjector injector = ((BaseBottomSheetFullScreenDialogFragment_GeneratedInjector) generatedComponent());
      BaseBottomSheetFullScreenDialogFragment fragment = (BaseBottomSheetFullScreenDialogFragment)this;
    }
  }

  private volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
