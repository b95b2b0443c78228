/*
 * Runs the referral screen: on view creation it loads the device's rewards into a list the adapter
 * shares, then asks for the user's accepted-referral count and passes it to that adapter. The
 * invite button fetches an invite code and opens a share chooser with a link built from it.
 * Tapping a row's claim action opens a claim dialog keyed by that reward's definition id. All
 * requests run as flows launched in the view lifecycle scope. checkReferralUnlockTime separately
 * stores the user's trial end date as the referral unlock time.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.ReferralReward
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.FragmentReferralBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.web.WebActivity
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.highlight
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import androidx.core.os.bundleOf

class ReferralFragment: Hilt_OTPFragment(20) {

    val binding: FragmentReferralBinding by viewBinding(FragmentReferralBinding::bind)

    private val appCompatActivity: BaseActivity?
        get() = activity as? BaseActivity

    private val referralViewModel by viewModels<ReferralViewModel>()

    /**
     * The adapter is built with this same list instance, so it is only ever changed in place with
     * clear and addAll.
     */
    val itemsReward: ArrayList<ReferralReward> = arrayListOf()
    /**
     * Returns the same instance as referralViewModel, so the base class and this fragment work
     * with one ViewModel.
     */
    override val viewModel: ReferralViewModel
        get() = referralViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(imgClose) {
                // Bottom insets are applied so the close button and scroll content are not drawn
                // under the bottom system bar.
                applySystemWindowInsetsMargin(bottom = true)
            }

            with(nestScrollView) {
                applySystemWindowInsetsPadding(bottom = true)
            }

            // Rows appear only after the reward request fills itemsReward and the adapter is
            // notified further down.
            rcvReferralReward.adapter = ReferralRewardAdapter(itemsReward, ::onClaimClicked)
            tvTermAndCondition.onClickedWithAvoidRapidAction {
                activity?.openActivity(WebActivity::class.java) {}
            }

            viewInviteNow.onClickedWithAvoidRapidAction {
                val deviceId = requireActivity().getAndroidDeviceId()
                // Each tap starts a new request collected in the view lifecycle scope.
                referralViewModel.getInviteCode(deviceId)
                    .onSuccess {
                        // Share link
                        it.data?.code?.let { code ->
                            try {
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "text/plain"
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                                shareIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Let me recommend you this application: https://invite.example/share?code=" + code
                                )
                                startActivity(Intent.createChooser(shareIntent, "choose one"))
                            } catch (e: Exception) {
                                // if something goes wrong just ignore here
                            }
                        }
                    }
                    .onError {
                        // The safe cast means no error is shown when the host activity is not a
                        // BaseActivity.
                        appCompatActivity?.handleShowError(it.message)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            imgClose.onClickedWithAvoidRapidAction {
                activity?.finish()
            }

            // Call api get all reward
            appCompatActivity?.handleProgressDialogStatus(true)
            // The progress dialog opened just above is closed on both the success and the error
            // path.
            referralViewModel.getAllReward(requireActivity().getAndroidDeviceId())
                .onSuccess {
                    // Clearing first means a repeated emission replaces the rows instead of
                    // appending duplicates, and null data leaves an empty list.
                    itemsReward.clear()
                    val rewards = it.data ?: emptyList()
                    itemsReward.addAll(rewards)

                    // Shows the number of accepted referrals and passes it to the reward list
                    val updateReferralNumber = { number: Int ->
                        tvNumberReferral.text = getString(R.string.you_have_number_referral, number.toString())
                        tvNumberReferral.highlight(number.toString(), R.color.colorTextTitle, 1)
                        (rcvReferralReward.adapter as? ReferralRewardAdapter)?.let { adapter ->
                            adapter.referralNumber = number
                            // The rows added above are not redrawn until this call, which runs on
                            // both outcomes of the referral-count request.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // This request starts only after rewards arrive, and a missing count or an
                    // error both show 0 referrals.
                    referralViewModel.getUserReferral()
                        .onSuccess { u ->
                            updateReferralNumber(u.data?.accepts ?: 0)
                        }
                        .onError {
                            updateReferralNumber(0)
                        }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                    // The progress dialog closes as soon as the count request is launched, not
                    // when it finishes.
                    appCompatActivity?.handleProgressDialogStatus(false)
                }
                .onError {
                    // The progress dialog is hidden before the error is shown.
                    appCompatActivity?.handleProgressDialogStatus(false)
                    appCompatActivity?.handleShowError(it.message)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    fun onClaimClicked(position: Int) {
        // The claim dialog asks for the reward of the tapped row; it updates this list on success.
        val dialog = ReferralClaimRewardDialogFragment()
        // getOrNull turns an out-of-range position into a null id, and the dialog is still shown
        // with that null argument.
        dialog.arguments = bundleOf("id_reward" to itemsReward.getOrNull(position)?.definition?._id)
        dialog.showDialog(childFragmentManager)
    }

    fun checkReferralUnlockTime() {
        // Errors from this request are ignored, so nothing is stored when it fails.
        referralViewModel.getUserInfo(requireActivity().getAndroidDeviceId())
            .onSuccess {
                // The trial end date is stored as the referral unlock time
                val endTime = it.data?.trialEndDate.expiredDayToDateTime() ?: return@onSuccess
                // This point is reached only when trialEndDate is present and converts to a
                // non-null value. Otherwise the early return above leaves the stored unlock time
                // unchanged.
                viewModel.localRepository.setReferralUnlockTime(endTime)
            }
            .onError { }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
