/*
 * Adjust options, each with a label string, an icon and a selection flag.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter

import com.lanvirix.android.hiddencamera.R

/**
 * AdjustAdapter assumes RECORD, FILTER and MAGNETIC stay at indexes 2, 3 and 4.
 */
enum class Adjust(var nameAdjust: Int, var iconAdjustRes: Int, var isSelected: Boolean = false) {
    LIGHT(R.string.light, R.drawable.ic_adjust_light),
    EXPOSURE(R.string.exposure, R.drawable.ic_adjust_exposure),
    RECORD(R.string.record, R.drawable.ic_filter_not_record_circle),
    FILTER(R.string.filter, R.drawable.selector_icon_adjust_filter),
    MAGNETIC(R.string.tab_magnetic, R.drawable.ic_adjust_magnetic)
}
