package com.lanvirix.android.hiddencamera.ui.auth;

/**
 * Marker type for the OTP fragment's generated injector.
 */
public interface OTPFragment_GeneratedInjector {
}
