/*
 * Declares an empty interface without any methods.
 */
package com.lanvirix.android.hiddencamera.ui.paywall;

public interface PaywallFirstOptionFragment_GeneratedInjector {
}
