package com.lanvirix.android.hiddencamera.ui.oboarding

import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The tracking service is injected but not yet used by this view model.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val onboardingTrackingService: OnboardingTrackingService,
) : BaseViewModel()
