package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

/**
 * Auto report error
 * @param error ErrorModel
 */
internal fun NetworkFragment.onAutoReportError(error: ErrorModel) {
    // Only the message text is shown.
    handleShowError(error.message)
}
