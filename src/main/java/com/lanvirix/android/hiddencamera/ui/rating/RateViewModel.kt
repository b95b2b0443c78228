/*
 * Sends the rating-started and rating-finished profile events for both rating dialogs. Each event
 * carries the user type, read from the inherited localRepository at the moment of the call. Both
 * methods follow the same steps and differ only in the event sent.
 */
package com.lanvirix.android.hiddencamera.ui.rating

import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileEvent
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileParam
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class RateViewModel @Inject constructor(
    private val profileTrackingService: ProfileTrackingService
) : BaseViewModel() {
    /**
     * The user type is read on each call rather than cached, so a change between start and finish
     * shows up in the finished event.
     */
    internal fun trackUserRatingFinished() {
        val currentUserType = localRepository.userType
        profileTrackingService.trackEvent(
            ProfileEvent.USER_RATING_FINISHED,
            mapOf(ProfileParam.USER_TYPE to currentUserType)
        )
    }

    internal fun trackUserRatingStarted() {
        val currentUserType = localRepository.userType
        profileTrackingService.trackEvent(
            ProfileEvent.USER_RATING_STARTED,
            mapOf(ProfileParam.USER_TYPE to currentUserType)
        )
    }
}
