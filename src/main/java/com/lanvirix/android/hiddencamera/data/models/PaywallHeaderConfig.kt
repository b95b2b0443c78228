/*
 * Holds a paywall header's title and subtitle; either may be null.
 */
package com.lanvirix.android.hiddencamera.data.models

data class PaywallHeaderConfig(
    val title: String?,
    val subtitle: String?
)
