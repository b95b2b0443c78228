/*
 * Hosts one ProfileFragment, created lazily on first use and passed to replaceFragment on every
 * view creation, so a recreated view gets the same fragment object again.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import android.os.Bundle
import android.view.View

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment

class ProfileContainerFragment :
        BaseContainerFragment(R.layout.fragment_container) {

    //region Variables

    val profileFragment by lazy {
        ProfileFragment()
    }

    //endregion

    //region Base methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        replaceFragment(profileFragment)
    }

    //endregion
}
