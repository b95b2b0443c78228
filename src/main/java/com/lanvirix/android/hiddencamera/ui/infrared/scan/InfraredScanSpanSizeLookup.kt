/*
 * Sets how many grid spans each item fills. For classId 0, only position 0 is wide; otherwise,
 * items of view type 0 or 1 are wide.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterAdapter

internal class InfraredScanSpanSizeLookup(private val adapterLight: RecyclerView.Adapter<*>, private val classId: Int) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        when (classId) {
            0 -> {
                return if (position == 0) 3 else 1
            }

            else -> {
                // Any classId other than 0 requires a FilterAdapter; any other adapter throws
                // ClassCastException here.
                return if ((adapterLight as FilterAdapter).getItemViewType(position) == 0 || adapterLight.getItemViewType(
                        position
                    ) == 1
                ) {
                    3
                } else {
                    1
                }
            }
        }

    }
}
