/*
 * Base for the location permission bottom sheet that supplies a fragment-bound context wrapper and
 * injects once on attach. Each onAttach overload builds the wrapper first and then calls inject,
 * and getContext returns that wrapper. onGetLayoutInflater makes a fresh wrapper for every
 * inflater instead. The wrapper and the two flags are the only state, shared by these methods.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment;
import com.google.common.base.Ascii;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.tasks.TasksKt;

public abstract class Hilt_LocationPermissionDialogFragment extends BaseBottomSheetDialogFragment {
   /**
    * Created lazily on the first initializeComponentContext call and kept for the fragment's
    * lifetime.
    */
   public ViewComponentManager$FragmentContextWrapper componentContext;
   /**
    * Taken from the base context once; if true, getContext still returns the wrapper when the base
    * context is null.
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
      // The check fails when an existing wrapper points to another activity than the one passed
      // in, so reattaching to a new activity is rejected.
      Ascii.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public final Context getContext() {
      // While detached the method returns null, unless the flag allows falling through to the
      // wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         Context context = this.componentContext;
         return context;
      }
   }

   public final void initializeComponentContext() {
      // Guarded so the wrapper and flag are set once; repeated calls from both onAttach overloads
      // change nothing.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = TasksKt.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void inject() {
      if (!this.injected) {
         // Setting the flag first means a second attach call does not repeat the component lookup.
         this.injected = true;
         LocationPermissionDialogFragment_GeneratedInjector injector = (LocationPermissionDialogFragment_GeneratedInjector)this.generatedComponent();
         LocationPermissionDialogFragment fragment = (LocationPermissionDialogFragment)this;
         // Nothing to inject; the component only has to exist.
         injector.getClass();
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper is made on every call rather than reusing componentContext.
      return result.cloneInContext(new ViewComponentManager$FragmentContextWrapper(result, this));
   }
}
