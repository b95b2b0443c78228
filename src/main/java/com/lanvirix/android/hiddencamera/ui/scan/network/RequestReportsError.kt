/*
 * Forwards a failed reports request's message to the fragment's shared error display.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

internal fun NetworkFragment.handleRequestReportsError(model: ErrorModel) {
    handleShowError(model.message)
}
