/*
 * One FilterAdapter row: label resource, optional GL filter, row type, premium flag.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter

import com.daasuu.camerarecorder.egl.filter.GlFilter

data class FilterItem(
    var nameRes: Int,
    val filter: GlFilter?,
    var type: FilterType,
    var isPremium: Boolean
)
