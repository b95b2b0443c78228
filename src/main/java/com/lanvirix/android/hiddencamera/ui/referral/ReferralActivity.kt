/*
 * Hosts the referral flow in one container and picks its first fragment from the launch intent:
 * the invited-success screen when a referral code was passed, otherwise the main referral screen.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

@AndroidEntryPoint
class ReferralActivity : Hilt_ReferralActivity(R.layout.activity_container)
{
    private val binding by viewBinding(ActivityContainerBinding::inflate)

    private val viewModel: ReferralViewModel by viewModels()

    /**
     * Returns null, so this screen has no ad container.
     */
    override val viewAds: FrameLayout? get() = null

    override fun afterViewCreated() {
        val referralCode = intent.getBooleanExtra("has_referral_code", false)
        val code = intent.getStringExtra("referral_code")
        // Needs both the flag and a non-empty code; for example, a true flag with an empty code
        // still opens ReferralFragment.
        if(referralCode && code != null && code.isNotEmpty())
        {
            addFragment(
                this, R.id.frContainer,
                ReferralInvitedSuccessFragment().apply {
                    arguments = bundleOf("referral_code" to code)
                }
            )
        }
        else
        {
            addFragment(
                this, R.id.frContainer,
                ReferralFragment()
            )
        }
    }
}
