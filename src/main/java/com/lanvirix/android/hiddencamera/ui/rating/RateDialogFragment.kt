/*
 * Shows a rate-us dialog inflated from a layout. Tapping the root view, the close icon or the
 * rate-us button all end in handleDismissDialog. That method tracks rating-finished, posts
 * "request_rate" with BUTTON_POSITIVE and dismisses. Only the rate-us path first writes
 * KEY_SHOW_RATING as false into shared preferences through the view model's localRepository. The
 * listener therefore gets the same result whichever control was used.
 */
package com.lanvirix.android.hiddencamera.ui.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.lanvirix.android.hiddencamera.R

import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class RateDialogFragment : Hilt_RateDialogFragment() {
    private val viewModel: RateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rate_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }

    private fun initViews(view: View) {
        view.apply {
            // A tap on the whole root area counts as closing, the same as the close icon.
            findViewById<View>(R.id.viewRoot).onClickedWithAvoidRapidAction {
                handleDismissDialog()
            }

            findViewById<View>(R.id.imgClose).onClickedWithAvoidRapidAction {
                handleDismissDialog()
            }

            findViewById<View>(R.id.btnRateUs).onClickedWithAvoidRapidAction {
                // Stop offering the rating dialog once the user chose to rate
                viewModel.localRepository.run {
                    // commit = true writes synchronously, so the flag is stored before the result
                    // is posted and the dialog dismissed.
                    sharedPreferences.edit(commit = true) {
                        putBoolean("KEY_SHOW_RATING", false)
                    }
                }

                handleDismissDialog()
            }

            // Tracked once per view creation, before any tap can track the matching finished
            // event.
            viewModel.trackUserRatingStarted()
        }
    }

    /**
     * Every dismissal path reports BUTTON_POSITIVE, so the result carries no information about
     * which control was tapped.
     */
    fun handleDismissDialog() {
        viewModel.trackUserRatingFinished()
        setFragmentResult("request_rate", bundleOf("result" to DialogInterface.BUTTON_POSITIVE))
        dismiss()
    }
}
