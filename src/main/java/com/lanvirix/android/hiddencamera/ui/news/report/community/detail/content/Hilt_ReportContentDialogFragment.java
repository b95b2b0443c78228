/*
 * Bottom-sheet dialog fragment base that connects a Hilt component to the fragment lifecycle. Both
 * onAttach overloads first build a context wrapper around the host context and then run injection
 * once. getContext and onGetLayoutInflater return that wrapper instead of the raw host context.
 * generatedComponent reads a lazily created component manager that this fragment keeps, so
 * injection depends on onAttach having run while a host context exists.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ReportContentDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context. It stays null until the first initializeComponentContext call
   * and is never reset by this class.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext returns
   * null once the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Makes inject look up the component only once, even though both onAttach overloads call it.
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
    // Fails when a wrapper already exists for a different activity, because the wrapper built for
    // the first activity would otherwise be kept.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Example: before any attach, super.getContext() is null and disableGetContextFix is still
    // false, so this returns null rather than wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper; later calls keep it, so it stays tied to the first
    // host context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The cast fails if the component does not implement this fragment's injector interface.
      ReportContentDialogFragment_GeneratedInjector injector = (ReportContentDialogFragment_GeneratedInjector) generatedComponent();
      ReportContentDialogFragment uiFragment = (ReportContentDialogFragment) this;
      // Only dereferences the component, so a null component fails here; no fields of the fragment
      // are assigned.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters obtained through this fragment carry a wrapped context, so views inflated with
    // them see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field: the outer read skips the lock once the manager
    // exists, and the inner check stops two threads from each creating one.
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
    // Wraps the default factory so view models requested by this fragment can be supplied through
    // its component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
