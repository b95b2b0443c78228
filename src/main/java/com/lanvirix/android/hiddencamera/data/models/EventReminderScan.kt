/*
 * Pairs an event title with its start time, held as a Long.
 */
package com.lanvirix.android.hiddencamera.data.models

data class EventReminderScan(
    val title: String,
    val dtStart: Long
)
