/*
 * Gives the how-to-use bottom sheet a component-aware context and a one-time injection step. Both
 * onAttach overloads build the shared context wrapper lazily and then call inject. getContext
 * returns that cached wrapper, and the layout inflater is cloned over a wrapper of its own. A
 * guard flag makes injection run once, and the Activity overload checks that any re-attach uses
 * the same activity as the cached wrapper.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.tasks.TasksKt;

public abstract class Hilt_HowToUseDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Created once on first attach or getContext and reused afterwards; null until then.
   */
  public ViewComponentManager$FragmentContextWrapper componentContext;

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
    ViewComponentManager$FragmentContextWrapper componentContext =
        this.componentContext;
    // A wrapper cached from an earlier attach must belong to this activity, so attaching to a
    // different one fails the check instead of reusing a stale context.
    Ascii.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // When the fragment has no base context and the flag is off, null is returned rather than
    // building a wrapper around a null base.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both unchanged.
    if (componentContext == null) {
      componentContext =
          new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call inject, so this flag keeps the casts to a single run.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and target types.
      HowToUseDialogFragment_GeneratedInjector injector = (HowToUseDialogFragment_GeneratedInjector) generatedComponent();
      HowToUseDialogFragment fragment = (HowToUseDialogFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a component-aware wrapper around the inflater.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
