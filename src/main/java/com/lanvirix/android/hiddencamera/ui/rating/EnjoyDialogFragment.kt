/*
 * Shows a dialog asking whether the user enjoys the app and reports the answer to whoever listens
 * for the "request_has_show_rating_app" fragment result. Setting up the views tracks a
 * rating-started event through RateViewModel. The yes button and the close icon then both track
 * rating-finished, post the result and dismiss the dialog. The two paths differ only in the
 * boolean stored under IS_ENJOY_APP: true for yes, false for close.
 */
package com.lanvirix.android.hiddencamera.ui.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.lanvirix.android.hiddencamera.databinding.FragmentDialogEnjoyBinding

import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class EnjoyDialogFragment : Hilt_EnjoyDialogFragment() {

    companion object {
        /**
         * Bundle key for the boolean in the posted result; listeners should read it through this
         * constant rather than the literal string.
         */
        const val IS_ENJOY_APP = "has_show_rating_app"
    }

    /**
     * Assigned in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDialogEnjoyBinding

    private val viewModel: RateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogEnjoyBinding.inflate(layoutInflater, container, false)
        isFullScreen = false
        isWhiteNavigationBar = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        binding.apply {
            btnYes.onClickedWithAvoidRapidAction {
                viewModel.trackUserRatingFinished()
                // The result is posted before dismiss so the listener receives it even though the
                // dialog is closing.
                setFragmentResult(
                    "request_has_show_rating_app",
                    bundleOf(IS_ENJOY_APP to true)
                )
                dismiss()
            }

            imgClose.onClickedWithAvoidRapidAction {
                viewModel.trackUserRatingFinished()
                setFragmentResult(
                    "request_has_show_rating_app",
                    bundleOf(IS_ENJOY_APP to false)
                )
                dismiss()
            }
        }

        // This runs on every view creation, so a recreated view tracks another started event.
        viewModel.trackUserRatingStarted()
    }
}
