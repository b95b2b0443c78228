/*
 * Empty interface; Hilt_ReferralActivity casts its component to this type.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

public interface ReferralActivity_GeneratedInjector {
}
