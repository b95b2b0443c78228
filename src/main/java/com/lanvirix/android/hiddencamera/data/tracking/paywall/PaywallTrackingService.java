/*
 * Paywall's tracking type: it adds no members and hands the FirebaseAnalytics instance to
 * BaseTrackingService, which supplies all behaviour.
 */
package com.lanvirix.android.hiddencamera.data.tracking.paywall;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class PaywallTrackingService extends BaseTrackingService {

    public PaywallTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
