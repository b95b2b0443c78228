/*
 * Bottom-sheet fragment base that wraps the sheet's context and injects once. Each onAttach
 * overload first builds the wrapper through initializeComponentContext and then calls inject().
 * Because of the null check on componentContext and the injected flag, calling these again is
 * harmless. getContext, onGetLayoutInflater and the default ViewModel factory are routed through
 * the wrapper or this fragment. A lazily created FragmentComponentManager supplies the object that
 * generatedComponent() returns.
 */
package com.lanvirix.android.hiddencamera.ui.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

public abstract class Hilt_EnjoyDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Null until the first attach; after that it holds the wrapper that getContext returns.
     */
    public ContextWrapper componentContext;

    /**
     * Captured when the wrapper is first built; if true, getContext keeps returning the wrapper
     * once the host context is gone.
     */
    public boolean disableGetContextFix = false;

    /**
     * Flipped before the component is fetched, so the second onAttach overload's inject() call
     * returns at once.
     */
    public boolean injected = false;

    @java.lang.Override()
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @java.lang.Override()
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, when no wrapper exists yet, or when the existing wrapper
        // leads back to the same activity; otherwise the check fails with the message below.
        Preconditions.checkState(
                componentContext == null
                 || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                 "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext() rather than this.getContext(), which would call back into
            // this method before componentContext is set.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @java.lang.Override()
    public final Context getContext() {
        // Without a host context, null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @java.lang.Override()
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the original inflater, so inflation for this sheet
        // sees a fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component does not implement this
            // injector interface.
            EnjoyDialogFragment_GeneratedInjector injector = (EnjoyDialogFragment_GeneratedInjector) generatedComponent();
        }
    }

  /**
   * Created on first use by componentManager(); volatile so other threads see it fully
   * constructed.
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager is set; the inner check under the lock keeps
    // two racing threads from building two managers.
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
    // Hilt's fragment factory is given the inherited default factory to delegate to.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
