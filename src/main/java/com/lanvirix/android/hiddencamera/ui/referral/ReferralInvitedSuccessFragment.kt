/*
 * Shows the screen after a referral invite is accepted, wording its button and subtitle by whether
 * the view model holds an access token. Tapping the button closes the host activity when a token
 * exists, and otherwise opens AuthActivity with the referral code from the host intent. When
 * AuthActivity returns, user info is fetched: a success goes to
 * ReferralInvitedSuccessFragmentRequestUserInfo1 and an error goes to
 * ReferralInvitedSuccessFragmentRequestUserInfo2, and the host activity is finished either way.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.applyWindowInsets
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.FragmentReferralInvaiteSuccessBinding
import com.lanvirix.android.hiddencamera.ui.auth.AuthActivity
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralInvitedSuccessFragment :
    Hilt_OTPFragment(21) {
    private val binding by viewBinding(FragmentReferralInvaiteSuccessBinding::bind)
    /**
     * Scoped to this fragment's own store, so this view model is not shared with the host activity
     * or with sibling fragments; the getter below casts the lazily created instance.
     */
    private val viewModelDelegate = createViewModelLazy(ReferralViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelCreationExtras
    }, {
        defaultViewModelProviderFactory
    })
    val referralViewModel
        get() = viewModelDelegate.value as ReferralViewModel
    /**
     * Read from the host activity's intent the first time it is used; it falls back to an empty
     * string when the activity or the extra is missing.
     */
    private val referralCode by lazy {
        activity?.intent?.getStringExtra("referral_code") ?: ""
    }
    /**
     * Registered at construction time, as the result API requires. The login screen accepts the
     * code for the new account, so the account's info is read to bring its trial in; whatever
     * comes back, the host activity is closed (on error by RequestUserInfo2).
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs for every result code, including a cancelled login, so user info is requested even
        // when no login took place.
        referralViewModel.getUserInfo()
            .onSuccess {
                ReferralInvitedSuccessFragmentRequestUserInfo1(this)(it)
                requireActivity().finish()
            }
            .onError { ReferralInvitedSuccessFragmentRequestUserInfo2(this)(it) }
            .launchIn(lifecycleScope)
    }

    companion object {}

    /**
     * Returns null, so this screen hands no view model to the base class; its state lives in
     * referralViewModel instead.
     */
    override val viewModel: BaseViewModel? get() = null

    /**
     * Called once from onViewCreated. A non-empty token gives got_it with the enjoy text, and an
     * empty token gives log_in_now with the success text.
     */
    fun handleCheckUserLoginStatus() {
        binding.btnLogin.run {
            val isLoggedIn = referralViewModel.accessToken.isNotEmpty()
            text = getString(if (isLoggedIn) R.string.got_it else R.string.log_in_now)
        }
        val desc = getString(if (referralViewModel.accessToken.isNotEmpty()) {
            R.string.referral_invite_enjoy_desc
        } else {
            R.string.referral_invite_success_desc
        })
        binding.tvSubtitle.text = desc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.applyWindowInsets(
            applyTopInsets = true
        )

        handleCheckUserLoginStatus()

        binding.run {
            imgClose.onClickedWithAvoidRapidAction {
                requireActivity().finish()
            }
            btnLogin.onClickedWithAvoidRapidAction {
                (activity as? BaseActivity)?.handleProgressDialogStatus(true)
                // The token is checked again at click time, so the action follows the current
                // token rather than the label set when the view was created.
                if (referralViewModel.accessToken.isNotEmpty()) {
                    requireActivity().finish()
                } else {
                    loginLauncher.openActivity(requireActivity(), AuthActivity::class.java) {
                        it.putString("referral_code", referralCode)
                    }
                }
            }
        }
    }
}
