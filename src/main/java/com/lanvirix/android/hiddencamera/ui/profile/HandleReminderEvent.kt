/*
 * Brings scheduled reminder work in line with the stored toggle. When it is on, a worker is
 * created for each reminder in eventReminderScan; when it is off, the list is cleared and tagged
 * work is cancelled. The new state is then tracked.
 */
package com.lanvirix.android.hiddencamera.ui.profile

fun ProfileFragment.handleReminderEvent() {
    if (viewModel.isReminder) {
        val events = eventReminderScan
        events.forEach {
            createWorker(it)
        }
        viewModel.setEventReminderScan(events)
    } else {
        viewModel.setEventReminderScan(emptyList())
        //Cancel every Work that has tag "redirect_timeout_work"
        workManager.cancelAllWorkByTag("redirect_timeout_work")
    }
    viewModel.trackReminderToggled(viewModel.isReminder)
}
