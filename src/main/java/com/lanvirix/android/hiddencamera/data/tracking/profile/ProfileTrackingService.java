/*
 * A profile-area tracker that only passes its FirebaseAnalytics instance to the
 * BaseTrackingService constructor and adds no members of its own.
 */
package com.lanvirix.android.hiddencamera.data.tracking.profile;

import com.lanvirix.android.hiddencamera.data.tracking.base.BaseTrackingService;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ProfileTrackingService extends BaseTrackingService {
    public ProfileTrackingService(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
