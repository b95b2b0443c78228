package com.lanvirix.android.hiddencamera.ui.infrared.scan

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredEvent
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredParam
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Infrared tab: the how-to-use content from the backend, the once-only tutorial and tracking.
 */
class InfraredScanViewModel(
    val networkRepository: NetworkRepository,
    val infraredTrackingService: InfraredTrackingService,
) : BaseViewModel() {

    fun getAllHowToUse(type: String) = networkRepository.getHowToUseContent(type)

    // True once the tutorial has been shown.
    fun isShowTutorial(): Boolean =
        localRepository.sharedPreferences.getBoolean(KEY_HAD_VIEW_TUTORIAL_INFRARED, false)

    fun saveHadViewTutorial() {
        localRepository.sharedPreferences.edit().putBoolean(KEY_HAD_VIEW_TUTORIAL_INFRARED, true).apply()
    }

    fun trackInfraredToolFilterSelected(filterName: String) {
        infraredTrackingService.trackEvent(
            InfraredEvent.INFRARED_TOOL_FILTER_SELECTED,
            mapOf(InfraredParam.FILTER_NAME to filterName)
        )
    }

    companion object {
        private const val KEY_HAD_VIEW_TUTORIAL_INFRARED = "KEY_HAD_VIEW_TUTORIAL_INFRARED"
    }
}
