/*
 * Gives the infrared feature its own tracking type: it adds no members and passes the
 * FirebaseAnalytics instance straight to BaseTrackingService.
 */
package com.lanvirix.android.hiddencamera.data.tracking.infrared;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class InfraredTrackingService extends BaseTrackingService {

    public InfraredTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
