/*
 * Bottom-sheet dialog fragment base that attaches a Hilt component when the fragment attaches.
 * Either onAttach overload wraps the host context once and then injects once. getContext and the
 * layout inflater expose that wrapper. generatedComponent lazily creates the component manager
 * itself, and both inject and the view-model factory depend on it.
 */
package com.lanvirix.android.hiddencamera.ui.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PremiumDialogFragment extends BaseBottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context. It is built on first use and then kept, so later host
   * contexts are never rewrapped.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile, so a manager published by one thread inside the lock is fully visible to readers
   * that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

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
    // Fails if the fragment is attached again to a different activity than the one its wrapper was
    // built from.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null once detached, unless the host context turned the fix off when the wrapper was
    // built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Example: the first attach builds the wrapper and reads the flag; any later attach finds
    // componentContext set and skips both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the second null check inside the lock stops two racing threads from
    // each building a manager.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so this fragment's view models can be supplied from its component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The cast fails unless the component implements this fragment's injector interface.
      PremiumDialogFragment_GeneratedInjector injector = (PremiumDialogFragment_GeneratedInjector) generatedComponent();
      PremiumDialogFragment uiFragment = (PremiumDialogFragment) this;
      // Only dereferences the component, so a null component fails; no fields are set.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated for this dialog can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
