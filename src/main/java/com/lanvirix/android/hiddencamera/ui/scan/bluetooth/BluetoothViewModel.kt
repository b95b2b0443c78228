/*
 * Hilt-provided view model for the Bluetooth scan screen; it keeps no state and only hands the
 * injected scan tracking service to the screen that uses it.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth

import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BluetoothViewModel @Inject constructor(val scanTrackingService: ScanTrackingService) :
    BaseViewModel()
