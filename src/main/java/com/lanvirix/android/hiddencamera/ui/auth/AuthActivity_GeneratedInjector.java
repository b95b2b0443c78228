package com.lanvirix.android.hiddencamera.ui.auth;

/**
 * Hilt_AuthActivity casts its generated component to this type before injecting.
 */
public interface AuthActivity_GeneratedInjector {
}
