package com.lanvirix.android.hiddencamera.data.tracking.paywall;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Adds nothing beyond passing the FirebaseAnalytics instance to the superclass.
 */
public final class PaywallTrackingService extends Credential {

    public PaywallTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
