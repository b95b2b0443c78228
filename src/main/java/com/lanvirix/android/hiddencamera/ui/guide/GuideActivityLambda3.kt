/*
 * Runs one of three actions chosen by `index`. Each action casts `owner` to the matching screen
 * and uses `position` to pick an entry. Index 0 puts that guide into a Bundle. Index 1 opens the
 * network scan screen from the history fragment and passes a new instance with index 2. Any other
 * index fills a Bundle with the saved network's name and devices, then logs a detail-viewed event.
 * Every branch returns Unit, and an owner or argument of the wrong type throws ClassCastException.
 */
package com.lanvirix.android.hiddencamera.ui.guide

import android.os.Bundle
import com.lanvirix.android.hiddencamera.data.tracking.scanhistory.ScanHistoryEvent
import com.lanvirix.android.hiddencamera.data.tracking.scanhistory.ScanHistoryParam
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.ui.history.HistoryFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkActivity
import java.text.SimpleDateFormat
import java.util.Locale
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity

class GuideActivityLambda3(
    private val owner: Any,
    private val position: Int,
    private val index: Int,
) : Function1<Any, Any> {

    override operator fun invoke(p1: Any): Any {
        // For index 0 the owner must be a GuideActivity. For any other index it must be a
        // HistoryFragment.
        when (index) {
            0 -> {
                val activity = owner as GuideActivity
                val bundle = p1 as Bundle
                bundle.run {
                    // The entry is read from the activity's shared list, so `position` must be
                    // within its current size.
                    putParcelable("guide", activity.guides[position])
                }
                return Unit
            }

            1 -> {
                val fragment = owner as HistoryFragment
                p1 as Boolean
                // The new instance keeps the same position with index 2, so the last branch below
                // fills the launched screen's Bundle.
                openActivity(fragment.resultScanLauncher, fragment.requireActivity(), ScanNetworkActivity::class.java, GuideActivityLambda3(fragment, position, 2))
                return Unit
            }

            else -> {
                val fragment = owner as HistoryFragment
                val bundle = p1 as Bundle
                bundle.putString("name_wifi", fragment.networks[position]?.ssid)
                // A null entry stores null under both keys. The devices are copied because this
                // call takes an ArrayList.
                bundle.putParcelableArrayList("devices", fragment.networks[position]?.devices?.let { ArrayList(it) })

                val history = fragment.networks[position]

                history?.let {
                    // The event is tracked only for a non-null entry.
                    fragment.viewModel.scanHistoryTrackingService.trackEvent(
                        ScanHistoryEvent.SCAN_HISTORY_DETAIL_VIEWED,
                        mapOf(
                            ScanHistoryParam.LOCATION to it.ssid,
                            // Devices with a blank name or of type OTHER count as suspicious
                            ScanHistoryParam.SUSPICIOUS_DEVICES_COUNT to it.devices
                                .filter { device -> device.deviceName?.isBlank() == true || device.type == DeviceType.OTHER.ordinal }
                                .size,
                            ScanHistoryParam.TIMESTAMP to SimpleDateFormat(PATTERN_DATE, Locale.getDefault()).format(it.time),
                        )
                    )
                }
                return Unit
            }
        }
    }

    private companion object {
        const val PATTERN_DATE = "yyyy-MM-dd"
    }
}
