package com.lanvirix.android.hiddencamera.data.tracking.ads;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ad tracking service; all behaviour comes from the BaseTrackingService superclass given the analytics
 * instance.
 */
public final class AdsTrackingService extends BaseTrackingService {
    public AdsTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
