package com.lanvirix.android.hiddencamera.data.tracking.scanhistory;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Scan history tracking uses only the shared superclass built around the analytics instance.
 */
public final class ScanHistoryTrackingService extends Credential {
    public ScanHistoryTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
