/*
 * A scan-history tracker that passes its FirebaseAnalytics instance to the BaseTrackingService
 * constructor and declares nothing further.
 */
package com.lanvirix.android.hiddencamera.data.tracking.scanhistory;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScanHistoryTrackingService extends BaseTrackingService {
    public ScanHistoryTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
