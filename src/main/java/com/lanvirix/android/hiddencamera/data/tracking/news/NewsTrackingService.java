/*
 * Tracking type for the news feature that adds nothing of its own and hands the FirebaseAnalytics
 * instance to BaseTrackingService.
 */
package com.lanvirix.android.hiddencamera.data.tracking.news;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class NewsTrackingService extends BaseTrackingService {

    public NewsTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
