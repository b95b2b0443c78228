/*
 * Wraps a Placements value in one field named placements.
 */
package com.lanvirix.android.hiddencamera.data.models

data class PaywallPlacement(
    val placements: Placements
)
