package com.lanvirix.android.hiddencamera.ui.news.report.community.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.tasks.TasksKt;

/**
 * Base for SearchReportDialogFragment that sets up a component-aware context and runs injection
 * once on attach.
 */
public abstract class Hilt_SearchReportDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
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
    // Fails if the fragment is reattached to an activity other than the one its wrapper was made
    // from.
    Ascii.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix flag is set; otherwise the cached wrapper is
    // returned.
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
    // Setting the flag first makes repeated attach calls a no-op.
    if (!injected) {
      injected = true;
      SearchReportDialogFragment_GeneratedInjector injector = (SearchReportDialogFragment_GeneratedInjector) generatedComponent();
      // This cast throws if the subclass is not SearchReportDialogFragment.
      SearchReportDialogFragment uiFragment = (SearchReportDialogFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
