package com.lanvirix.android.hiddencamera.data.tracking.reopen;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reopen tracking uses only the shared superclass behaviour built around the analytics instance.
 */
public final class ReopenTrackingService extends Credential {
    public ReopenTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
