/*
 * Exposes the stored network-scan count. Reads use KEY_LIMIT_SCAN_NETWORK in shared preferences,
 * defaulting to 0, and writes are delegated to the local repository.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.result

import android.content.SharedPreferences
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class DeviceEmptyViewModel : BaseViewModel() {


    var limitScanNetwork: Int
        get() {
            return (localRepository.sharedPreferences as SharedPreferences).getInt("KEY_LIMIT_SCAN_NETWORK", 0)
        }
        set(value) {
            localRepository.setLimitScanNetwork(value)
        }

}
