/*
 * Base for the HowItWork bottom sheet that gives the fragment a context wrapper tied to it and
 * runs a one-time injection on attach. Both onAttach overloads build the wrapper before calling
 * inject, and getContext later hands out that same wrapper. onGetLayoutInflater instead wraps each
 * inflater afresh, and the three fields are the state these methods share.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.tasks.TasksKt;

public abstract class Hilt_HowItWorkBottomSheetDialog extends BaseBottomSheetDialogFragment {
   /**
    * Built once by initializeComponentContext and then returned by every non-null getContext call.
    */
   public ViewComponentManager$FragmentContextWrapper componentContext;
   /**
    * Read from the base context on first setup; when true, getContext returns the wrapper even if
    * the base context is null.
    */
   public boolean disableGetContextFix = false;
   public boolean injected = false;

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager$FragmentContextWrapper componentContext = this.componentContext;
      // The check fails if a wrapper already exists and its activity is not the one now attaching,
      // e.g. the same fragment attached to a second activity.
      Ascii.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public final Context getContext() {
      // Returns null while the base context is null unless the flag is set; otherwise it returns
      // the lazily built wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         Context context = this.componentContext;
         return context;
      }
   }

   public final void initializeComponentContext() {
      // Only the first call creates the wrapper and reads the flag; later calls keep both as they
      // are.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void inject() {
      if (!this.injected) {
         // The flag is set before the component lookup, so when both onAttach overloads run, the
         // second call skips this block.
         this.injected = true;
         HowItWorkBottomSheetDialog_GeneratedInjector injector = (HowItWorkBottomSheetDialog_GeneratedInjector)this.generatedComponent();
         HowItWorkBottomSheetDialog dialog = (HowItWorkBottomSheetDialog)this;
         // Nothing to inject; the component only has to exist.
         injector.getClass();
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Each call makes a new wrapper around the inflater, unlike the cached componentContext.
      return result.cloneInContext(new ViewComponentManager$FragmentContextWrapper(result, this));
   }
}
