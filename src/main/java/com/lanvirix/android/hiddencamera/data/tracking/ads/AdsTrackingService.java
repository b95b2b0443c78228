package com.lanvirix.android.hiddencamera.data.tracking.ads;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ad tracking service; all behaviour comes from the Credential superclass given the analytics
 * instance.
 */
public final class AdsTrackingService extends Credential {
    public AdsTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
