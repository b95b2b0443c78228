/*
 * Hides the four tool panels, then sets the icon and label of the RECORD entry of Adjust to a
 * recording or an idle state. It shows or hides the record timer to match and redraws only that
 * entry in rcvAdjust.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan


import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.Adjust
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

internal fun InfraredScanFragment.refreshRecordingViews() {
    makeViewGone(binding.rcvLight)
    makeViewGone(binding.grExposure)
    makeViewGone(binding.recyclerViewFilter)
    makeViewGone(binding.grMagnetic)
    
    // Recording counts as running only while both the media projection and the virtual display are
    // non-null; if either is null, the idle state is shown.
    if (screenRecorder.mMediaProjection != null && screenRecorder.mVirtualDisplay != null) {
        Adjust.entries[Adjust.RECORD.ordinal].iconAdjustRes =
            R.drawable.ic_recording
        Adjust.entries[Adjust.RECORD.ordinal].nameAdjust =
            R.string.recording
        makeViewVisible(binding.tvTimeRecord)
    } else {
        Adjust.entries[Adjust.RECORD.ordinal].iconAdjustRes =
            R.drawable.ic_filter_not_record_circle
        Adjust.entries[Adjust.RECORD.ordinal].nameAdjust =
            R.string.record
        makeViewGone(binding.tvTimeRecord)
    }
    binding.rcvAdjust.adapter?.notifyItemChanged(Adjust.RECORD.ordinal)
}
