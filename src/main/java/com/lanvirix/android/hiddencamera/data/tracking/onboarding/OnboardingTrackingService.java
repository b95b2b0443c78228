/*
 * Onboarding's tracking type: it declares only a constructor, which passes the FirebaseAnalytics
 * instance to BaseTrackingService, so all behaviour is inherited.
 */
package com.lanvirix.android.hiddencamera.data.tracking.onboarding;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class OnboardingTrackingService extends BaseTrackingService {

    public OnboardingTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
