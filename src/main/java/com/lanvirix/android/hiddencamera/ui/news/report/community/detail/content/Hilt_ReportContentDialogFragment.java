package com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.tasks.TasksKt;

/**
 * Base for ReportContentDialogFragment that sets up a component-aware context and runs injection
 * once on attach.
 */
public abstract class Hilt_ReportContentDialogFragment extends BaseBottomSheetDialogFragment {
  public ViewComponentManager$FragmentContextWrapper componentContext;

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
    // Rejects a second attach to a different activity, since the wrapped context would still point
    // at the first one.
    Ascii.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix flag was set when the wrapper was built;
    // otherwise the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Built only once, so later attaches keep the first wrapper and flag.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The flag makes repeated attach calls inject at most once.
    if (!injected) {
      injected = true;
      ReportContentDialogFragment_GeneratedInjector injector = (ReportContentDialogFragment_GeneratedInjector) generatedComponent();
      // This cast throws ClassCastException if a subclass is not ReportContentDialogFragment.
      ReportContentDialogFragment uiFragment = (ReportContentDialogFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the fragment-scoped wrapper context, not the plain
    // base context.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
