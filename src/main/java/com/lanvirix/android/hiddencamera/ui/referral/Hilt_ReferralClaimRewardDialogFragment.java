package com.lanvirix.android.hiddencamera.ui.referral;

import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment;

/**
 * Base for the full-screen claim reward sheet; the wrapped context and the view-model
 * factory come from the base sheet, this class adds its own one-time injection step.
 */
public abstract class Hilt_ReferralClaimRewardDialogFragment extends BaseBottomSheetFullScreenDialogFragment {

    public boolean injected = false;

    @java.lang.Override()
    public final void inject() {
        // The flag keeps injection to a single run, although both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ReferralClaimRewardDialogFragment_GeneratedInjector injector = (ReferralClaimRewardDialogFragment_GeneratedInjector) generatedComponent();
            ReferralClaimRewardDialogFragment fragment = (ReferralClaimRewardDialogFragment) this;
        }
    }
}
