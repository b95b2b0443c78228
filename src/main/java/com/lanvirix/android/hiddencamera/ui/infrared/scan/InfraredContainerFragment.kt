/*
 * Hosts one lazily created InfraredScanFragment in the fragment_container layout, passing the same
 * instance to replaceFragment each time this fragment's view is created.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.os.Bundle
import android.view.View
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment

class InfraredContainerFragment : BaseContainerFragment(R.layout.fragment_container) {

    val infraredScanFragment by lazy {
        InfraredScanFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        replaceFragment(infraredScanFragment)
    }

}
