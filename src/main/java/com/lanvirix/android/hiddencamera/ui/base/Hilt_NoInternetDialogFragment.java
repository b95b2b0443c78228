package com.lanvirix.android.hiddencamera.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment;
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

/**
 * Hilt base class shared by NoInternetDialogFragment and ReferralDialogFragment;
 * classId 0 selects NoInternetDialogFragment, any other value ReferralDialogFragment.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_NoInternetDialogFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  public boolean disableGetContextFix;
  public ContextWrapper componentContext;
  public boolean injected;
  public final int classId;

  /**
   * classId picks the branch in every override below: 0 for NoInternetDialogFragment, any other
   * value for ReferralDialogFragment. It is final, so the branch never changes for an instance.
   */
  public Hilt_NoInternetDialogFragment(int layoutId, int classId) {
    super(layoutId);
    this.classId = classId;
  }

  @Override
  public final Context getContext() {
    // Both branches keep the same rule: null while detached unless the fix flag is set, otherwise
    // the lazily created wrapper.
    switch (classId) {
      default:
        break;
      case 0:
        if (super.getContext() == null && !this.disableGetContextFix) {
          return null;
        }
        this.initializeNoInternetComponentContext();
        return this.componentContext;
    }
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    this.initializeReferralComponentContext();
    return this.componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch (classId) {
      default:
        break;
      case 0:
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // This is the same as the case 0 branch; both clone the inflater with a wrapper bound to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    switch (classId) {
      default:
        break;
      case 0:
        super.onAttach(context); 
        this.initializeNoInternetComponentContext();
        this.inject();
        return;
    }
    super.onAttach(context); 
    this.initializeReferralComponentContext();
    this.inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    switch (classId) {
      default:
        break;
      case 0:
        super.onAttach((Activity)activity);
        // The check refuses re-attaching to another activity while an old wrapper is still held.
        Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeNoInternetComponentContext();
        this.inject();
        return;
    }
    super.onAttach((Activity)activity);
    Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeReferralComponentContext();
    this.inject();
  }

  public void initializeNoInternetComponentContext() {
    // This creates the wrapper once; because componentContext is shared, whichever initializer
    // runs first fixes it.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  public void initializeReferralComponentContext() {
    // This does the same as the NoInternet initializer and shares the same componentContext and
    // flag fields.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final void inject() {
    switch (classId) {
      default:
        break;
      case 0:
        // The cast to NoInternetDialogFragment assumes that classId 0 is used only by that
        // subclass; a mismatch throws ClassCastException.
        if (!this.injected) {
          this.injected = true;
          NoInternetDialogFragment_GeneratedInjector injector = ((NoInternetDialogFragment_GeneratedInjector) generatedComponent());
          NoInternetDialogFragment fragment = (NoInternetDialogFragment)this;
        }
        return;
    }
    // Any non-zero classId casts to ReferralDialogFragment, so the subclass must pass a matching
    // id.
    if (!this.injected) {
      this.injected = true;
      ReferralDialogFragment_GeneratedInjector injector = ((ReferralDialogFragment_GeneratedInjector) generatedComponent());
      ReferralDialogFragment fragment = (ReferralDialogFragment)this;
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
