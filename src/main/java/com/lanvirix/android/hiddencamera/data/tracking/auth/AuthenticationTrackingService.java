package com.lanvirix.android.hiddencamera.data.tracking.auth;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Authentication tracking; all logic comes from the Credential superclass.
 */
public final class AuthenticationTrackingService extends Credential {
    public AuthenticationTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
