/*
 * Shows a referral prompt dialog that leads the user to the referral screen, sending them through
 * sign-in first when the view model holds no access token. Tapping the get-now button picks the
 * path. When the login launcher gets its result, it opens the referral screen only if a token now
 * exists, then publishes the login state. Any result from the referral screen closes the dialog.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogReferralBinding
import com.lanvirix.android.hiddencamera.ui.auth.AuthActivity
import com.lanvirix.android.hiddencamera.ui.base.NoInternetDialogFragment
import com.lanvirix.android.hiddencamera.utils.UserLoginLiveData
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.openActivityFromBottom

@AndroidEntryPoint
class ReferralDialogFragment : NoInternetDialogFragment(R.layout.fragment_dialog_referral) {

    companion object {
    }

    private val binding: FragmentDialogReferralBinding by viewBinding(FragmentDialogReferralBinding::bind)
    private val viewModel: ReferralViewModel by viewModels()
    /**
     * Both launchers are registered as fields because the Activity Result API requires
     * registration before the fragment reaches STARTED. Any result from the referral screen
     * dismisses the dialog, whatever its code.
     */
    private val referralLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dismiss()
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The token is read again after sign-in returns, so a cancelled login leaves the
            // dialog open.
            if (viewModel.accessToken.isNotEmpty()) {
                referralLauncher.openActivityFromBottom(requireActivity(), ReferralActivity::class.java)
            }
            // Publishes true or false to observers whether or not the referral screen was opened.
            UserLoginLiveData.getInstance().setValue(viewModel.accessToken.isNotEmpty())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            onClickedWithAvoidRapidAction(imgClose) {
                dismiss()
            }
            onClickedWithAvoidRapidAction(tvGetNow) {
                // An empty token counts as signed out.
                if (viewModel.accessToken.isEmpty()) {
                    loginLauncher.openActivity(requireActivity(), AuthActivity::class.java)
                } else {
                    referralLauncher.openActivityFromBottom(requireActivity(), ReferralActivity::class.java)
                }
            }
        }
    }
}
