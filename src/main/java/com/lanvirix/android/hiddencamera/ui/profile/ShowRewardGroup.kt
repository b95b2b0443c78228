package com.lanvirix.android.hiddencamera.ui.profile

/**
 * Only shows the reward group; nothing here hides it again.
 */
fun ProfileFragment.showRewardGroup() {
    binding.grReward.makeViewVisible()
}
