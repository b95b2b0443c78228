/*
 * Applies the filter at a fixed position of itemFilters when a filter item is picked. classId 0
 * applies it unconditionally, while other values require a purchase and otherwise roll the filter
 * list's selection back. Applying a filter tracks its name and stores prePositionFilter and
 * currentFilter. If a recorder exists, it also sets a group of the chosen filter followed by a
 * solarize filter whose threshold is currentBrightness.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterTypeKt.itemFilters
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.daasuu.camerarecorder.egl.filter.GlFilter
import com.daasuu.camerarecorder.egl.filter.GlFilterGroup
import com.daasuu.camerarecorder.egl.filter.GlSolarizeFilter

// classId 0 applies the filter at position; any other classId applies it only when purchased.
class InfraredScanFragmentLambda13(
    val fragment: InfraredScanFragment,
    val position: Int,
    val classId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The value is cast to Int, and a non-Int throws ClassCastException. It is otherwise
        // unused, because the index comes from the constructor's position.
        value as Int
        when (classId) {
            0 -> {
                val viewModel = fragment.viewModel
                // itemFilters[position] throws if position is outside the list.
                val filterName = fragment.getString(itemFilters[position].nameRes)
                viewModel.trackInfraredToolFilterSelected(filterName)
                // prePositionFilter is updated even when there is no recorder, so a later rollback
                // returns to this item.
                fragment.prePositionFilter = position
                val filter = itemFilters[position].filter
                fragment.currentFilter = filter
                val gpuCameraRecorder = fragment.gpuCameraRecorder
                if (gpuCameraRecorder != null) {
                    val solarizeFilter = GlSolarizeFilter()
                    solarizeFilter.threshold = fragment.currentBrightness
                    // A null filter is replaced by a plain GlFilter, so the group always has two
                    // stages and the solarize stage still applies.
                    gpuCameraRecorder.setFilter(GlFilterGroup(filter ?: GlFilter(), solarizeFilter))
                }
            }
            else -> {
                val manager = PaywallManager.getInstance()
                if (manager != null && manager.isPurchased) {
                    val viewModel = fragment.viewModel
                    val filterName = fragment.getString(itemFilters[position].nameRes)
                    viewModel.trackInfraredToolFilterSelected(filterName)
                    fragment.prePositionFilter = position
                    val filter = itemFilters[position].filter
                    fragment.currentFilter = filter
                    val gpuCameraRecorder = fragment.gpuCameraRecorder
                    if (gpuCameraRecorder != null) {
                        val solarizeFilter = GlSolarizeFilter()
                        solarizeFilter.threshold = fragment.currentBrightness
                        gpuCameraRecorder.setFilter(GlFilterGroup(filter ?: GlFilter(), solarizeFilter))
                    }
                } else {
                    // Not purchased: move the selection back to the previous filter.
                    val adapter = fragment.binding.recyclerViewFilter.adapter as? FilterAdapter
                    if (adapter != null) {
                        // This is the same rollback as the magnetic tool. For example, with
                        // prePositionFilter 1 and prePositionSelected 3, rows 1 and 3 are redrawn
                        // before prePositionSelected becomes 1.
                        val prePositionFilter = fragment.prePositionFilter
                        adapter.positionDefaultSelected = prePositionFilter
                        adapter.notifyItemChanged(prePositionFilter)
                        adapter.notifyItemChanged(adapter.prePositionSelected)
                        adapter.prePositionSelected = prePositionFilter
                    }
                }
            }
        }
    }
}
