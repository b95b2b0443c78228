package com.lanvirix.android.hiddencamera.ui.scan.network

import android.os.Bundle
import android.view.View

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment

class NetworkContainerFragment : BaseContainerFragment(R.layout.fragment_container) {
    lateinit var networkFragment: NetworkFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each view creation makes and shows a new NetworkFragment; the property always holds the
        // latest one.
        networkFragment = NetworkFragment()
        replaceFragment(networkFragment)
    }
}
