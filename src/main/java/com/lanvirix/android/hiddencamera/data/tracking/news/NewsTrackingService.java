package com.lanvirix.android.hiddencamera.data.tracking.news;

import androidx.credentials.Credential;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Only passes the FirebaseAnalytics instance to the superclass and adds no behaviour.
 */
public final class NewsTrackingService extends Credential {

    public NewsTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
