/*
 * Holds the history screen's state: the tracking service for screen events, and a LiveData of
 * networks that the fragment fills from the DAO flow and observes.
 */
package com.lanvirix.android.hiddencamera.ui.history

import androidx.lifecycle.MutableLiveData
import com.lanvirix.android.hiddencamera.data.models.Network
import com.lanvirix.android.hiddencamera.data.tracking.scanhistory.ScanHistoryTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class HistoryViewModel(
    val scanHistoryTrackingService: ScanHistoryTrackingService,
) : BaseViewModel() {
    val networkLiveData = MutableLiveData<List<Network>>()
}
