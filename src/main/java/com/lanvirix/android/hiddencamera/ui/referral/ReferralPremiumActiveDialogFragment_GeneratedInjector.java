/*
 * Empty interface; Hilt_ReferralPremiumActiveDialogFragment casts its component to this type.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

public interface ReferralPremiumActiveDialogFragment_GeneratedInjector {
}
