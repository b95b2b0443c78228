package com.lanvirix.android.hiddencamera.data.tracking.guidetour;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Guide tour tracking; behaviour is inherited from Credential with the analytics instance.
 */
public final class GuideTourTrackingService extends Credential {
    public GuideTourTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
