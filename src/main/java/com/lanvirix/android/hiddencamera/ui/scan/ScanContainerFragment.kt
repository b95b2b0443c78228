/*
 * Hosts the scan screen in a container fragment: each time the view is created, it builds a new
 * ScanFragment, keeps it in scanFragment and swaps it in through replaceFragment.
 */
package com.lanvirix.android.hiddencamera.ui.scan

import android.os.Bundle
import android.view.View

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment

class ScanContainerFragment : BaseContainerFragment(R.layout.fragment_container) {
    lateinit var scanFragment: ScanFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new instance is made on every view creation, so scanFragment always points at the most
        // recently shown child.
        scanFragment = ScanFragment()
        replaceFragment(scanFragment)
    }
}
