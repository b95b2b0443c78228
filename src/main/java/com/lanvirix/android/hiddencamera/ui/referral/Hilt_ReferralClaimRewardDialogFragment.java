/*
 * Full-screen sheet base whose onAttach overloads each set up the inherited componentContext
 * through initializeComponentContext and then call inject(). The injected flag limits the
 * injection body to one run per instance. getContext returns the inherited wrapper, and
 * onGetLayoutInflater clones the inflater under a fragment-bound wrapper. inject() casts the
 * inherited generatedComponent() to this sheet's injector interface.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for the full-screen claim reward sheet that supplies a wrapped context (built in the
 * base sheet's fields) and a one-time injection step.
 */
public abstract class Hilt_ReferralClaimRewardDialogFragment extends BaseBottomSheetFullScreenDialogFragment {

    /**
     * Set before the component is fetched, so the call from the second onAttach overload does
     * nothing.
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
        // Passes on the first attach or when the existing wrapper resolves to the same activity;
        // attaching to a different activity fails with the message below.
        Preconditions.checkState(
                componentContext == null
                 || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                 "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @java.lang.Override()
    public final Context getContext() {
        // Without a host context, null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // The wrapper is built on demand here, so a getContext call made before onAttach still
        // returns it.
        initializeComponentContext();
        return componentContext;
    }

    @java.lang.Override()
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet receive a context wrapped around the original inflater for
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @java.lang.Override()
    public final void inject() {
        if (!injected) {
            injected = true;
            // A component that does not implement this injector interface makes the cast throw
            // ClassCastException.
            ReferralClaimRewardDialogFragment_GeneratedInjector injector = (ReferralClaimRewardDialogFragment_GeneratedInjector) generatedComponent();
        }
    }
}
