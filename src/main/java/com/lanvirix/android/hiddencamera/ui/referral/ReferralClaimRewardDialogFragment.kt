/*
 * Confirmation dialog that claims one referral reward, identified by the "id_reward" argument, for
 * this device. The view model's claim flow goes through the shared error and loading handling and
 * is then collected in the view's lifecycle scope. On success it records the trial user type and
 * the unlock time, marks the matching reward as claimed in the parent ReferralFragment's list, and
 * closes. On error the hosting BaseActivity shows the message.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogReferralConfirmBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

@AndroidEntryPoint
class ReferralClaimRewardDialogFragment: Hilt_ReferralClaimRewardDialogFragment()
{
    lateinit var binding: FragmentDialogReferralConfirmBinding

    /**
     * Scoped to this dialog, so it is a separate instance from any view model the parent fragment
     * holds.
     */
    private val viewModel: ReferralViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogReferralConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRemoveLimit.onClickedWithAvoidRapidAction {
            // Without an id argument the button does nothing and the dialog stays open.
            arguments?.getString("id_reward")?.let { id ->
                viewModel.claimReferralReward(id, requireActivity().getAndroidDeviceId())
                    .bindError(viewModel)
                    .bindLoading(viewModel)
                    .onSuccess { response ->
                        Toast.makeText(requireActivity(), requireActivity().getString(R.string.claim_reward_success), Toast.LENGTH_LONG).show()
                        viewModel.setUserType(UserTypeParam.TRIAL.paramName)
                        // The unlock time is stored only when the response has an expiry day that
                        // converts to a time.
                        response.data?.expiredDay?.expiredDayToDateTime()?.let { time ->
                            viewModel.setReferralUnlockTime(time)
                        }
                        // The list is updated only when this dialog is a child of
                        // ReferralFragment; otherwise the dialog just closes.
                        val parentReferralFragment = parentFragment as? ReferralFragment
                        parentReferralFragment?.run {
                            // Finds the reward by its definition id; -1 means the list no longer
                            // holds it, and the parent is left unchanged.
                            val index = this.itemsReward.indexOfFirst { referralItem ->
                                referralItem.definition?._id == id
                            }
                            if(index != -1)
                            {
                                itemsReward[index].isClaimed = true

                                viewModel.setPaywallStatus(true)
                                viewModel.setPaywallCountDown(false)

                                // Refreshes only the changed row, not the whole list.
                                binding.rcvReferralReward.adapter?.notifyItemChanged(index)

                                // Reload the user info so the parent screen shows the new unlock time
                                checkReferralUnlockTime()
                            }
                        }
                        // Closes on success whether or not the parent list was updated.
                        dismiss()
                    }
                    .onError { error ->
                        (activity as? BaseActivity)?.handleShowError(error.message)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
        binding.imgClose.onClickedWithAvoidRapidAction {
            dismiss()
        }
        // Tapping the root area closes the dialog, the same as the close icon.
        binding.viewRoot.onClickedWithAvoidRapidAction {
            dismiss()
        }
    }
}
