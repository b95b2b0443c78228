/*
 * Shows a no-internet dialog whose OK button sends a confirmation back to the caller through the
 * fragment result API. showActionConfirm registers a listener for "request_no_internet_dialog"
 * before showing the dialog. The OK click then posts that key with action set to true and
 * dismisses, which makes the listener run the caller's action.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogNoInternetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class NoInternetDialogFragment(
    layoutId: Int = R.layout.fragment_dialog_no_internet
) : Hilt_NoInternetDialogFragment(layoutId, if (layoutId == R.layout.fragment_dialog_no_internet) 0 else 1) {

    companion object {
        /**
         * Shows the dialog; its OK button posts "request_no_internet_dialog" and then [action] runs.
         */
        fun showActionConfirm(fm: FragmentManager, owner: LifecycleOwner, action: () -> Unit) {
            // The listener is registered before showing so the result cannot arrive unheard, and
            // it is bound to the owner's lifecycle. A bundle without "action" reads as false, so
            // the action is skipped.
            fm.setFragmentResultListener("request_no_internet_dialog", owner) { _, bundle ->
                if (bundle.getBoolean("action")) action()
            }
            NoInternetDialogFragment().showDialog(fm)
        }
    }

    /**
     * The binding always uses the no-internet layout class, so any layout passed in must have a
     * matching btnOk.
     */
    private val binding by viewBinding(FragmentDialogNoInternetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Rapid repeated taps are filtered so dismiss is not triggered twice. The result is
            // posted before dismissing, so the caller's action runs.
            btnOk.onClickedWithAvoidRapidAction {
                setFragmentResult("request_no_internet_dialog", bundleOf("action" to true))
                dismiss()
            }
        }
    }
}
