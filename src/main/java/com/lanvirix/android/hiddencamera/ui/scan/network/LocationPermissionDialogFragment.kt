package com.lanvirix.android.hiddencamera.ui.scan.network

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanvirix.android.hiddencamera.R

/**
 * Shown after location was refused three times: the Wi-Fi name needs it, and only the app's
 * settings can grant it now. Closing it posts "REQUEST_PERMISSION_DIALOG" to the Wi-Fi scan.
 */
class LocationPermissionDialogFragment : DialogFragment() {

    /**
     * The Settings button opens this app's own details page, through a "package:" URI built from
     * the package name.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.location_permission_message)
            .setPositiveButton(R.string.location_permission_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .setNegativeButton(R.string.dialog_close, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is posted on every dismissal, whichever button was pressed. isAdded skips it
        // once the fragment has left its manager, where parentFragmentManager would throw.
        if (isAdded) parentFragmentManager.setFragmentResult("REQUEST_PERMISSION_DIALOG", Bundle())
    }
}
