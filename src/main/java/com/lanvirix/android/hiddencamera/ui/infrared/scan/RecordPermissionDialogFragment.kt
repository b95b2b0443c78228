package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment
import com.lanvirix.android.hiddencamera.utils.screenrecorder.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the record permission before a screen recording. Allow requests it from the system;
 * either way, closing the sheet answers under REQUEST_KEY with how it was closed.
 */
@AndroidEntryPoint
class RecordPermissionDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val REQUEST_KEY = "REQUEST_PERMISSION_DIALOG"
        const val DIALOG_DISMISS_KEY = "DIALOG_DISMISS_KEY"
        const val CANCEL_STYLE = "CANCEL_STYLE"
        const val ALLOW_STYLE = "ALLOW_STYLE"
    }

    /**
     * Stays CANCEL_STYLE for Cancel, back or an outside tap; only Allow changes it.
     */
    private var dismissStyle = CANCEL_STYLE

    init {
        isFullScreen = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_record_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnAllow).onClickedWithAvoidRapidAction {
            // Set before dismiss so that onDismiss reports ALLOW_STYLE.
            dismissStyle = ALLOW_STYLE
            Utils.checkAndRequestPermission(requireActivity())
            dismiss()
        }
        view.findViewById<View>(R.id.btnCancel).onClickedWithAvoidRapidAction {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted from onDismiss so every way of closing answers the caller.
        setFragmentResult(REQUEST_KEY, bundleOf(DIALOG_DISMISS_KEY to dismissStyle))
    }
}
