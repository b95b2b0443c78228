/*
 * Serves several fragment actions through one invoke, with classId choosing the action; the value
 * argument is never read. classId 0 unlocks premium filter entries after a purchase. classId 1 and
 * the else branch switch the tool into magnetic mode, with only 1 gated by purchase. classId 2
 * requests camera permission, and 3 tracks and shows the how-to-use dialog. State is shared
 * through the fragment's binding, viewModel, isMagnetic and prePosition, and through the shared
 * itemFilters list, which is changed in place.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import androidx.fragment.app.FragmentManager
import androidx.room.Room
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredEvent
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.AdjustAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterType
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterTypeKt.itemFilters
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseDialogFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

// classId selects which of the fragment's callbacks this instance serves.
class InfraredScanFragmentLambda1(
    val fragment: InfraredScanFragment,
    val classId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // Purchase state changed: unlock the premium filters.
                val manager = PaywallManager.getInstance()
                // When getInstance returns null or nothing is purchased, neither the list nor the
                // adapters change.
                if (manager != null && manager.isPurchased) {
                    // Only the first TITLE_PREMIUM entry is renamed; any later ones keep their
                    // type.
                    val item = itemFilters.firstOrNull { it.type == FilterType.TITLE_PREMIUM }
                    if (item != null) {
                        item.type = FilterType.TITLE
                        item.nameRes = R.string.advanced_filter
                    }
                    // filter and map are used only for their side effect of clearing isPremium on
                    // every flagged item, and the mapped list is discarded.
                    itemFilters.filter { it.isPremium }.map { it.isPremium = false }
                    // The whole lists are redrawn because the title and the premium flags may
                    // change at any position: the filter list and the magnetic tool's badge.
                    fragment.binding.rcvAdjust.adapter?.notifyDataSetChanged()
                    fragment.binding.recyclerViewFilter.adapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                fragment.viewModel.infraredTrackingService.trackEvent(
                    InfraredEvent.INFRARED_TOOL_MAGNETIC_SCAN_STARTED,
                    emptyMap()
                )
                // The event and the isMagnetic flag are set before the purchase check, so both
                // happen in either branch.
                fragment.isMagnetic = true
                val manager = PaywallManager.getInstance()
                if (manager != null && manager.isPurchased) {
                    // The light list, exposure group and filter list are hidden so that only the
                    // magnetic group shows.
                    makeViewGone(fragment.binding.rcvLight)
                    makeViewGone(fragment.binding.grExposure)
                    makeViewGone(fragment.binding.recyclerViewFilter)
                    makeViewVisible(fragment.binding.grMagnetic)
                } else {
                    // Not purchased: move the selection back to the previous item.
                    val adapter = fragment.binding.rcvAdjust.adapter as? AdjustAdapter
                    if (adapter != null) {
                        val prePosition = fragment.prePosition
                        // The order matters. For example, with prePosition 2 and
                        // prePositionSelected 4, rows 2 and 4 are redrawn, and only then does
                        // prePositionSelected become 2. Overwriting it first would leave row 4
                        // drawn as selected.
                        adapter.positionDefaultSelected = prePosition
                        adapter.notifyItemChanged(prePosition)
                        adapter.notifyItemChanged(adapter.prePositionSelected)
                        adapter.prePositionSelected = prePosition
                    }
                }
            }
            2 -> {
                // The permission name is the launcher's input.
                fragment.cameraLauncher.launch("android.permission.CAMERA")
            }
            3 -> {
                fragment.viewModel.infraredTrackingService.trackEvent(
                    InfraredEvent.INFRARED_TOOL_HOW_TO_USE_CLICKED,
                    emptyMap()
                )
                // childFragmentManager makes this fragment the dialog's owner.
                showDialog(HowToUseDialogFragment(), fragment.childFragmentManager)
            }
            else -> {
                // Same view switch as the purchased path of classId 1, but with no purchase check.
                fragment.viewModel.infraredTrackingService.trackEvent(
                    InfraredEvent.INFRARED_TOOL_MAGNETIC_SCAN_STARTED,
                    emptyMap()
                )
                fragment.isMagnetic = true
                makeViewGone(fragment.binding.rcvLight)
                makeViewGone(fragment.binding.grExposure)
                makeViewGone(fragment.binding.recyclerViewFilter)
                makeViewVisible(fragment.binding.grMagnetic)
            }
        }
    }
}
