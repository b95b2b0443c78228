package com.lanvirix.android.hiddencamera.ui.profile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.ReminderPermission
import com.lanvirix.android.hiddencamera.data.models.ReminderPermissionType
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileEvent
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogRequestCalendarPermissionBinding
import com.lanvirix.android.hiddencamera.ui.scan.network.ReportAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

/**
 * Sheet listing what the scan reminders need: calendar access (upcoming stays are read from the
 * calendar) and, from Android 13, notifications. Once every row is granted it posts
 * ENABLE_PERMISSION_KEY to ProfileFragment, which switches the reminder, and closes.
 */
@AndroidEntryPoint
class RequestCalendarPermissionDialogFragment : Hilt_RequestCalendarPermissionDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. A late permission answer then finds null
     * and skips the redraw.
     */
    private var binding: FragmentDialogRequestCalendarPermissionBinding? = null

    private val permissions = arrayListOf(
        ReminderPermission(
            R.drawable.ic_permission_calendar, R.string.reminder_calendar_title, R.string.reminder_calendar_desc,
            Manifest.permission.READ_CALENDAR, ReminderPermissionType.Calendar
        )
    ).apply {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices list just
        // calendar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(
            ReminderPermission(
                R.drawable.ic_notification, R.string.reminder_notification_title, R.string.reminder_notification_desc,
                Manifest.permission.POST_NOTIFICATIONS, ReminderPermissionType.Notification
            )
        )
    }

    /**
     * The row waiting for the system answer; the launcher result is applied to it.
     */
    private var requestedPermission: ReminderPermission? = null

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val permission = requestedPermission ?: return@registerForActivityResult
        permission.isPermissionAccess = isGranted
        if (permission.permissionType == ReminderPermissionType.Calendar) {
            trackEvent(if (isGranted) ProfileEvent.PROFILE_CALENDAR_ACCESS_ENABLED else ProfileEvent.PROFILE_CALENDAR_ACCESS_DENIED)
        }
        // Redraws only the row that was answered.
        binding?.rcvPermission?.adapter?.notifyItemChanged(permissions.indexOf(permission))
        handleAllPermissionsGranted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isFullScreen = false
        return FragmentDialogRequestCalendarPermissionBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rechecked each time the view is created, so grants made outside the sheet count.
        permissions.forEach {
            it.isPermissionAccess =
                ContextCompat.checkSelfPermission(requireContext(), it.permissions) == PackageManager.PERMISSION_GRANTED
        }
        // Nothing left to ask: the reminder is switched at once.
        if (handleAllPermissionsGranted()) return

        binding?.imgClose?.onClickedWithAvoidRapidAction { dismiss() }
        binding?.rcvPermission?.adapter = ReportAdapter(permissions) { position: Int ->
            permissions.getOrNull(position)?.let { requestPermission(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun requestPermission(permission: ReminderPermission) {
        // Granted rows ignore taps.
        if (permission.isPermissionAccess) return
        requestedPermission = permission
        if (permission.permissionType == ReminderPermissionType.Calendar) {
            trackEvent(ProfileEvent.PROFILE_CALENDAR_ACCESS_REQUESTED)
        }
        permissionLauncher.launch(permission.permissions)
    }

    private fun handleAllPermissionsGranted(): Boolean {
        // Posts the result and closes only when every listed permission is granted.
        if (permissions.any { !it.isPermissionAccess }) return false
        setFragmentResult(ProfileFragment.ENABLE_PERMISSION_KEY, Bundle())
        // Dismisses even after state was saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
        return true
    }

    /**
     * Tracked only when the sheet is hosted by ProfileFragment; otherwise nothing is sent.
     */
    private fun trackEvent(event: ProfileEvent) {
        (parentFragment as? ProfileFragment)?.viewModel?.profileTrackingService?.trackEvent(event, emptyMap())
    }
}
