/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

public interface ReferralFragment_GeneratedInjector {
}
