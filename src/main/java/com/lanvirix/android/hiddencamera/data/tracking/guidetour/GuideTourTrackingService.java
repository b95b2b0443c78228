package com.lanvirix.android.hiddencamera.data.tracking.guidetour;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Guide tour tracking; behaviour is inherited from BaseTrackingService with the analytics instance.
 */
public final class GuideTourTrackingService extends BaseTrackingService {
    public GuideTourTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
