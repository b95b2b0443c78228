/*
 * Hosts DemoFragment in the frContainer view and stores the referral code from the launching
 * intent's extras. It shows no ad view.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding.demo

import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.ActivityContainerBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment

@AndroidEntryPoint
class DemoActivity : Hilt_DemoActivity(R.layout.activity_container) {

    /**
     * Null when the intent has no extras or no "referral_code" string.
     */
    var referralCode: String? = null

    private val binding: ActivityContainerBinding by viewBinding(ActivityContainerBinding::inflate)

    override val viewAds: FrameLayout?
        get() = null

    override fun afterViewCreated() {
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment and does not add a second one.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) addFragment(R.id.frContainer, DemoFragment())

        this.referralCode = intent.extras?.getString("referral_code")
    }

}
