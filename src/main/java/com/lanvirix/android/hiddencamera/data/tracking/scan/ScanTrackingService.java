package com.lanvirix.android.hiddencamera.data.tracking.scan;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Scan tracking uses only the shared superclass built around the analytics instance.
 */
public final class ScanTrackingService extends Credential {
    public ScanTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
