/*
 * Empty interface; Hilt_ReferralClaimRewardDialogFragment casts its component to this type.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

public interface ReferralClaimRewardDialogFragment_GeneratedInjector {
}
