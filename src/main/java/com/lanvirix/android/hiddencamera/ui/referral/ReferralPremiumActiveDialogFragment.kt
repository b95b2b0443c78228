/*
 * Shows a referral premium dialog in which the root view, the close icon and the claim-later
 * button all do the same thing: each sends an empty fragment result under "request_close_dialog"
 * and then dismisses the dialog. The binding is inflated in onCreateView and only read in
 * onViewCreated, so the fragment lifecycle order keeps it initialised before use.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogReferralPremiumActiveBinding
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class ReferralPremiumActiveDialogFragment : Hilt_ReferralPremiumActiveDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentDialogReferralPremiumActiveBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewRoot.onClickedWithAvoidRapidAction {
            // The result goes out before dismiss, so the caller's listener for this key hears the
            // close whichever of the three views was tapped. The bundle carries no data.
            setFragmentResult("request_close_dialog", bundleOf())
            dismiss()
        }

        binding.imgClose.onClickedWithAvoidRapidAction {
            setFragmentResult("request_close_dialog", bundleOf())
            dismiss()
        }

        binding.btnClaimLater.onClickedWithAvoidRapidAction {
            setFragmentResult("request_close_dialog", bundleOf())
            dismiss()
        }


    }

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDialogReferralPremiumActiveBinding


    private val viewModel: ReferralViewModel by viewModels()

}
