package com.lanvirix.android.hiddencamera.ui.scan.magnetic

import android.os.Bundle
import android.view.View

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment

/**
 * Each view creation makes and shows a new MagneticFragment, so stopScanMagnetic acts on the
 * latest one.
 */
class MagneticContainerFragment : BaseContainerFragment(R.layout.fragment_container) {
    lateinit var magneticFragment: MagneticFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        magneticFragment = MagneticFragment.newInstance()
        replaceFragment(magneticFragment)
    }

    // Leaving the scan tab ends a running detection, as its stop button would.
    fun stopScanMagnetic() {
        // The tab can be left before this fragment's view was created; without the check the unset
        // property would throw.
        if (::magneticFragment.isInitialized && magneticFragment.isDetecting) {
            magneticFragment.handleProcessMagneticDetect()
        }
    }
}
