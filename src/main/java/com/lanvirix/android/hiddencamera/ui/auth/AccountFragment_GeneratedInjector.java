package com.lanvirix.android.hiddencamera.ui.auth;

/**
 * Marker type that the generated component is cast to when the account fragment is injected.
 */
public interface AccountFragment_GeneratedInjector {
}
