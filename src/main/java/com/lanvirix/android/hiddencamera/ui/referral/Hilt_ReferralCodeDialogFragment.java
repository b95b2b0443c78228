package com.lanvirix.android.hiddencamera.ui.referral;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;

/**
 * Base for the full-screen referral code sheet; the wrapped context and the view-model
 * factory come from the base sheet, this class adds its own one-time injection step.
 */
public abstract class Hilt_ReferralCodeDialogFragment extends BaseBottomSheetFullScreenDialogFragment {

    public boolean injected = false;

    @java.lang.Override()
    public final void inject() {
        // The flag keeps injection to a single run, although both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ReferralCodeDialogFragment_GeneratedInjector injector = (ReferralCodeDialogFragment_GeneratedInjector) generatedComponent();
            ReferralCodeDialogFragment fragment = (ReferralCodeDialogFragment) this;
        }
    }
}
