package com.lanvirix.android.hiddencamera.ui.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment

/**
 * Told when a daily free-scan limit ("Limit_condition") is reached: offers the limit paywall.
 * Closing it posts "limit_scan_dialog" to the screen that showed it, which may try the scan again.
 */
class LimitScanDialogFragment : DialogFragment() {

    companion object {
        /**
         * The condition travels in the arguments, so it survives the dialog being recreated.
         */
        fun newInstance(limitCondition: String) = LimitScanDialogFragment().apply {
            arguments = bundleOf("Limit_condition" to limitCondition)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.limit_scan_message)
            .setPositiveButton(R.string.limit_scan_upgrade) { _, _ ->
                (activity as? BaseActivity)?.observer?.requestPurchased(
                    storeCondition = StoreCondition.LIMIT,
                    limitCondition = arguments?.getString("Limit_condition"),
                    onCountDownShowed = { if (isAdded) ReferralDialogFragment().showDialog(childFragmentManager) }
                )
            }
            .setNegativeButton(R.string.dialog_close, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is posted on every dismissal, including after Upgrade, so the listener cannot
        // tell which button was pressed.
        if (isAdded) parentFragmentManager.setFragmentResult("limit_scan_dialog", Bundle())
    }
}
