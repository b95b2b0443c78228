package com.lanvirix.android.hiddencamera.ui.auth;

/**
 * Marker type for the login fragment's generated injector.
 */
public interface LoginFragment_GeneratedInjector {
}
