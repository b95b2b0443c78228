/*
 * Shows a dialog where the user types an invite code, redeems it through ReferralViewModel, and
 * then reloads user info to decide whether a trial is now active. A tap on the claim button starts
 * a redeem flow. Only when that flow succeeds is a second flow started that fetches user info.
 * That second flow then updates the PaywallManager and PaywallStatusLiveData singletons, the
 * product list, the stored unlock time and the user type, and sends an "enter_code" fragment
 * result. A global-layout listener on the activity's content view resizes the bottom area to clear
 * the keyboard; it is added in onCreateView and removed in onDestroyView.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogReferralCodeBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragmentProductListHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.getReferralCode
import com.lanvirix.android.hiddencamera.arch.extensions.hideKeyboard
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.extensions.showKeyboard

/**
 * Hilt-injected dialog whose claim button appears only when the input is exactly CHAR_LIMIT
 * characters long.
 */
@AndroidEntryPoint
class ReferralCodeDialogFragment : Hilt_ReferralCodeDialogFragment() {
    companion object {
        // The length of an invite code.
        const val CHAR_LIMIT = 6
    }

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: FragmentDialogReferralCodeBinding
    private val viewModel: ReferralViewModel by viewModels()
    /**
     * The listener is kept so that onDestroyView can remove the same instance it registered.
     */
    var keyboardListener : ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogReferralCodeBinding.inflate(layoutInflater, container, false)
        // The activity's content view is measured rather than this dialog's, so the keyboard
        // height is judged against the activity window.
        val activityRoot: View = requireActivity().findViewById(android.R.id.content)

        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            activityRoot.getWindowVisibleDisplayFrame(rect)
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // The keyboard height is the part of the screen below the visible frame. For example,
            // a 2400 px screen with a visible bottom of 1500 gives 900 px, while a hidden keyboard
            // gives a value near zero.
            val keypadHeight = screenHeight - rect.bottom

            // Grow the bottom area so the content stays above the soft keyboard
            val layoutParams =
                binding.clBottomDialog.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom area is sized to 125% of that height, so 900 px of keyboard yields a
            // height of 1125 px.
            layoutParams.height = (keypadHeight * 1.25).toInt()
            binding.clBottomDialog.layoutParams = layoutParams
        }
        // The listener is registered on the activity's tree, so it outlives this view unless
        // onDestroyView removes it.
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardListener?.let {
            requireActivity().findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clBackground.applySystemWindowInsetsPadding()

        lifecycleScope.launch {
            // This coroutine runs in the fragment's lifecycleScope and waits one second before
            // opening the keyboard on the code field.
            delay(1000)
            showKeyboard(requireActivity(), binding.edtCode)
        }

        binding.imgClose.onClickedWithAvoidRapidAction {
            dismiss()
        }
        binding.viewRoot.onClickedWithAvoidRapidAction {
            dismiss()
        }
        // The keyboard is hidden right away, and the delayed call above opens it again later.
        hideKeyboard(requireActivity(), binding.root)
        // Unlike the close icon and the root, a tap on the background only hides the keyboard and
        // leaves the dialog open.
        binding.clBackground.onClickedWithAvoidRapidAction {
            hideKeyboard(requireActivity(), binding.clBackground)
        }

        binding.btnClaim.onClickedWithAvoidRapidAction {
            // show loading
            (activity as? BaseActivity)?.handleProgressDialogStatus(true)
            // hide invalid text
            binding.tvInvalidCode.makeViewGone()
            // When the text is null, the code is null and the invalid-code branch runs.
            val code = binding.edtCode.text?.toString()?.trimIndent()?.getReferralCode()
            if (!code.isNullOrEmpty()) {
                val manager = PaywallManager.getInstance()
                // A missing PaywallManager counts as not purchased, so the code is redeemed
                // directly.
                if (manager?.isPurchased == true) {
                    // if user is premium, check that they have activated a code or not
                    val expirePremiumDate =
                        viewModel.localRepository.sharedPreferences.getString("referral_unlock_time", null)
                    // A premium user who already has a stored "referral_unlock_time" skips this
                    // branch and redeems the code again.
                    if (expirePremiumDate.isNullOrEmpty()) {
                        // user has not activated a code yet
                        // show premium active dialog
                        (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                        val dialog = ReferralPremiumActiveDialogFragment()
                        // The dialog's id is read before the dialog is shown.
                        dialog.arguments = bundleOf("id_reward" to dialog.id)
                        // The dialog is shown in childFragmentManager, which is the same manager
                        // the "request_close_dialog" listener below is registered on.
                        dialog.showDialog(childFragmentManager)
                        return@onClickedWithAvoidRapidAction
                    }
                }
                // Both flows are collected in the view lifecycle scope, so they stop when this
                // view is destroyed.
                viewModel.referralCodeAccepts(
                    referralCode = code,
                    deviceId = getAndroidDeviceId(requireActivity())
                ).bindError(viewModel)
                    .bindLoading(viewModel)
                    .onSuccess {
                    // User info is fetched only after the code has been accepted, and it decides
                    // whether a trial is now active.
                    viewModel.networkRepository.getUserInfo()
                        .bindError(viewModel)
                        .bindLoading(viewModel)
                        .onSuccess {
                        val data = it.data
                        val trialEndDate = data?.trialEndDate
                        // When trialEndDate is null, an error is shown and no fragment result is
                        // sent.
                        if (trialEndDate != null) {
                            val isActive =
                                isUserTrialWithEndDate(trialEndDate)
                            // The same flag is written to both the paywall singleton and its
                            // LiveData, so observers of either see the new status.
                            PaywallManager.getInstance()?.isPurchased = isActive
                            PaywallStatusLiveData.getInstance().value = isActive
                            BillingHelper.getInstance()?.queryAllProducts {
                                // Each product query result is passed to a
                                // ProfileFragmentProductListHandler built from the trial flag and
                                // 0.
                                ProfileFragmentProductListHandler(isActive, 0)(it)
                            }
                            if (isActive) {
                                // Trial is active
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.invite_success_message,
                                        getString(R.string.app_name)),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                // When the trial is active, the dialog closes after the toast, and
                                // the remaining steps below still run.
                                dismiss()
                            } else {
                                // Trial is not active
                                (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                                (activity as? BaseActivity)?.handleShowError(getString(R.string.common_error_msg))
                                // An inactive trial keeps the dialog open and shows the
                                // invalid-code text beside the error.
                                binding.tvInvalidCode.makeViewVisible()
                            }
                            if (isActive) {
                                val expiredDateTime =
                                    trialEndDate.expiredDayToDateTime()
                                // If the end date cannot be converted, nothing is stored, but the
                                // user type is still set to TRIAL.
                                if (expiredDateTime != null) {
                                    viewModel.localRepository
                                        .setReferralUnlockTime(expiredDateTime)
                                }
                                viewModel.setUserType(UserTypeParam.TRIAL.paramName)
                            } else {
                                // After this branch, "enter_code_success" is sent as true whenever
                                // trialEndDate was non-null, whether or not the trial is active.
                                viewModel.setUserType(UserTypeParam.FREE.paramName)
                            }
                            // set fragment result
                            setFragmentResult(
                                "enter_code",
                                bundleOf("enter_code_success" to true)
                            )
                        } else {
                            // show error
                            (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                            (activity as? BaseActivity)?.handleShowError(getString(R.string.common_error_msg))
                        }
                        (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                    }.onError {
                        (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                        (activity as? BaseActivity)?.handleShowError(it.message ?: getString(R.string.common_error_msg))
                    }.launchIn(this.viewLifecycleOwner.lifecycleScope)
                }.onError {
                    (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                    (activity as? BaseActivity)?.handleShowError(it.message ?: getString(R.string.common_error_msg))
                    // When redemption fails, both the error message and the invalid-code text are
                    // shown.
                    binding.tvInvalidCode.makeViewVisible()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            } else {
                // show invalid code error
                (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                // An empty code after trimming and getReferralCode skips the network calls
                // entirely.
                binding.tvInvalidCode.makeViewVisible()
            }
        }

        // listen to edit text
        binding.edtCode.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            val count = text?.length ?: 0
            if (count == CHAR_LIMIT) {
                // The raw text length is counted, untrimmed, so 5 or 7 characters hide the button
                // and only 6 shows it.
                binding.btnClaim.makeViewVisible()
            } else {
                binding.btnClaim.makeViewGone()
            }
            if (count == 0) {
                // Clearing the field also clears any earlier invalid-code message.
                binding.tvInvalidCode.makeViewGone()
            }
        })
        // A "request_close_dialog" result from a child fragment, such as the premium-active
        // dialog, closes this dialog as well.
        childFragmentManager.setFragmentResultListener("request_close_dialog", viewLifecycleOwner) { _, _ ->
            dismiss()
        }
    }
}
