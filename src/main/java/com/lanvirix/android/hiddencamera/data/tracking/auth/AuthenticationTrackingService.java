package com.lanvirix.android.hiddencamera.data.tracking.auth;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Authentication tracking; all logic comes from the BaseTrackingService superclass.
 */
public final class AuthenticationTrackingService extends BaseTrackingService {
    public AuthenticationTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
