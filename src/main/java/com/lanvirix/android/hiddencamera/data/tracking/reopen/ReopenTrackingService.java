/*
 * A reopen tracker that hands its FirebaseAnalytics instance to the BaseTrackingService
 * constructor and declares nothing else.
 */
package com.lanvirix.android.hiddencamera.data.tracking.reopen;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReopenTrackingService extends BaseTrackingService {
    public ReopenTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
