package com.lanvirix.android.hiddencamera.data.tracking.onboarding;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Has no logic of its own. It forwards the FirebaseAnalytics instance to the superclass.
 */
public final class OnboardingTrackingService extends Credential {

    public OnboardingTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
