/*
 * Splash view model that exposes the reopen tracking and network repository services. It adds a
 * user type property that reads and writes through localRepository on every access, with no cached
 * copy.
 */
package com.lanvirix.android.hiddencamera.ui.splash

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.reopen.ReopenTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class SplashViewModel(
    val reopenTrackingService: ReopenTrackingService,
    val networkRepository: NetworkRepository,
) : BaseViewModel() {

    var userType: String
        get() = localRepository.getUserType()
        set(userType) {
            localRepository.setUserType(userType)
        }
}
