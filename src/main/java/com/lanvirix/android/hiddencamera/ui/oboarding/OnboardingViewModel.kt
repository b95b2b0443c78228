/*
 * Passes tracking events to the injected service and keeps two values in local storage through the
 * base class's localRepository. It also gives OnboardingEvent a plus operator for stepping through
 * the viewed events.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding

import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingEvent
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingParam
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Onboarding's tracking, the count of pre-rating prompts shown, and the end of the first open.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val onboardingTrackingService: OnboardingTrackingService,
) : BaseViewModel() {

    fun trackEvent(event: OnboardingEvent, params: Map<OnboardingParam, Any?>) {
        onboardingTrackingService.trackEvent(event, params)
    }

    /**
     * Returns 0 until a count has been stored, so callers read it, change it and write it back
     * with the setter.
     */
    fun getNumberShowPreRatingCreateContent(): Int =
        localRepository.sharedPreferences.getInt(KEY_NUMBER_SHOW_PRE_RATING, 0)

    fun setNumberShowPreRatingCreateContent(count: Int) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // get right after this sees the new count.
        localRepository.sharedPreferences.edit().putInt(KEY_NUMBER_SHOW_PRE_RATING, count).apply()
    }

    fun isFirstOpenAoaApp(isFirstOpen: Boolean) {
        localRepository.setFirstOpenAoa(isFirstOpen)
    }

    companion object {
        private const val KEY_NUMBER_SHOW_PRE_RATING = "KEY_NUMBER_SHOW_PRE_RATING"
    }
}

/**
 * The viewed event [pages] pages after this one: ONBOARDING_1_VIEWED.plus(2) is ONBOARDING_3_VIEWED.
 */
operator fun OnboardingEvent.plus(pages: Int): OnboardingEvent {
    // The viewed events keep their declaration order; if this event is not one of them, indexOf
    // gives -1, so plus(1) returns the first viewed event, and an index past the end throws.
    val viewedEvents = OnboardingEvent.entries.filter { it.name.endsWith("_VIEWED") }
    return viewedEvents[viewedEvents.indexOf(this) + pages]
}
