package com.lanvirix.android.hiddencamera.ui.referral;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;

/**
 * Base for the full-screen premium active sheet; the wrapped context and the view-model
 * factory come from the base sheet, this class adds its own one-time injection step.
 */
public abstract class Hilt_ReferralPremiumActiveDialogFragment extends BaseBottomSheetFullScreenDialogFragment {

    public boolean injected = false;

    @java.lang.Override()
    public final void inject() {
        // The flag keeps injection to a single run, although both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ReferralPremiumActiveDialogFragment_GeneratedInjector injector = (ReferralPremiumActiveDialogFragment_GeneratedInjector) generatedComponent();
            ReferralPremiumActiveDialogFragment fragment = (ReferralPremiumActiveDialogFragment) this;
        }
    }
}
