/*
 * A scan tracker that only forwards its FirebaseAnalytics instance to the BaseTrackingService
 * constructor and adds no members.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scan;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScanTrackingService extends BaseTrackingService {
    public ScanTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
