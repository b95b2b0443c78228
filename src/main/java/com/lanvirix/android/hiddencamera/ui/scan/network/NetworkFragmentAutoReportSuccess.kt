/*
 * Handles a successful auto report by setting the hosting MainActivity's isUpdateCommunity flag;
 * the response content is never read.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.ui.main.MainActivity

/**
 * Auto report success
 * @param response BaseResponse
 */
internal fun NetworkFragment.onAutoReportSuccess(response: BaseResponse<*>) {
    // The as? cast yields null when no MainActivity hosts the fragment, and then nothing is set.
    val mainActivity = activity as? MainActivity
    mainActivity?.isUpdateCommunity = true
}
