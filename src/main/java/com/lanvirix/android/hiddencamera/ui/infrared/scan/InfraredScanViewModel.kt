package com.lanvirix.android.hiddencamera.ui.infrared.scan

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredEvent
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredParam
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Serves the infrared scan screen and its how-to-use pages: the first-open tutorial flag, the
 * filter tracking and the how-to-use content from the backend.
 */
class InfraredScanViewModel(
    val networkRepository: NetworkRepository,
    val infraredTrackingService: InfraredTrackingService
) : BaseViewModel() {

    /**
     * True once the tutorial video has been shown; it plays only on the first open.
     */
    fun isShowTutorial(): Boolean = !localRepository.isFirstShowInfraredGuild()

    /**
     * Clears the first-show flag so later opens skip the tutorial.
     */
    fun saveHadViewTutorial() {
        localRepository.setFirstShowInfraredGuild(false)
    }

    /**
     * Sends the filter name as given, one event per call.
     */
    fun trackInfraredToolFilterSelected(filterName: String) {
        infraredTrackingService.trackEvent(
            InfraredEvent.INFRARED_TOOL_FILTER_SELECTED,
            mapOf(InfraredParam.FILTER_NAME to filterName)
        )
    }

    /**
     * The how-to-use list for one type ("infrared" or "magnetic"), as the backend orders it.
     */
    fun getAllHowToUse(type: String) = networkRepository.getHowToUseContent(type)
}
