package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers to report a found device that is very close. Report answers under "report_dialog", where
 * the caller opens the report screen; Not now only closes the sheet.
 */
@AndroidEntryPoint
class ReportDialogFragment : BaseBottomSheetFullScreenDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnReport).onClickedWithAvoidRapidAction {
            // The bundle is empty: the key alone is the signal.
            setFragmentResult("report_dialog", Bundle())
            dismiss()
        }
        view.findViewById<View>(R.id.btnCancel).onClickedWithAvoidRapidAction {
            // No result is posted, so the caller opens nothing.
            dismiss()
        }
    }
}
