/*
 * Makes the reward view group on the profile screen visible.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

fun ProfileFragment.showRewardGroup() {
    binding.grReward.makeViewVisible()
}
