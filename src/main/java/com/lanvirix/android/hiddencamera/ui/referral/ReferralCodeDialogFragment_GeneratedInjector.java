/*
 * Empty interface; Hilt_ReferralCodeDialogFragment casts its component to this type.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

public interface ReferralCodeDialogFragment_GeneratedInjector {
}
