/*
 * Builds a location report from an IP lookup result and submits it through the view model. The
 * city, the English country name, a formatted timestamp and the fragment's current IP address each
 * become a plain-text request body. Errors and loading from createReport's flow are bound to the
 * view model, then success and failure handlers are attached, and the flow runs in the lifecycle
 * scope.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.icu.util.Calendar
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.data.models.LocationIP
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.convertTimeLongToString
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

internal suspend fun NetworkFragment.autoReportLocation(locationIP: LocationIP) {
    // A null language or country falls back to vi and VN, so in that case the country body reads
    // Vietnam.
    val locale = Locale(locationIP.languages ?: "vi", locationIP.country ?: "VN")
    val city =
        locationIP.city.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
    val country =
        locale.getDisplayCountry(Locale.ENGLISH)
            .toRequestBody("text/plain".toMediaTypeOrNull())
    val dateTime =
        Calendar.getInstance().timeInMillis.convertTimeLongToString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .toRequestBody("text/plain".toMediaTypeOrNull())
    val ip =
        ipAddress.toRequestBody("text/plain".toMediaTypeOrNull())

    viewModel.createReport(
        city,
        country,
        dateTime,
        ip
    )
        .bindError(viewModel)
        .bindLoading(viewModel)
        .onSuccess { onAutoReportSuccess(it) }
        .onError { handleAutoReportError(it) }
        .launchIn(lifecycleScope)
}
