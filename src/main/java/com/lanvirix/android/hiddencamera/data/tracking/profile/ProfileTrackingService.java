package com.lanvirix.android.hiddencamera.data.tracking.profile;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Profile tracking goes through the shared superclass, which receives the analytics instance.
 */
public final class ProfileTrackingService extends Credential {
    public ProfileTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
