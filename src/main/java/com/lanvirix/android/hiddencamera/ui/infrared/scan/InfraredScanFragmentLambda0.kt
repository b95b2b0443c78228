/*
 * Routes the infrared scan fragment's camera-view touches, activity results and fragment results
 * back into InfraredScanFragment, and classId chooses which activity-result path runs. A camera
 * permission result (classId 1) either continues to the tutorial or camera, or sends the user to
 * this app's settings page through settingLauncher. classId 2 starts the camera only if the
 * permission is now granted. Any other id treats the result as a screen-capture grant, starts the
 * recording notification service and then begins capture in the fragment's lifecycle scope.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.ui.widget.CameraGLView
import com.lanvirix.android.hiddencamera.utils.screenrecorder.InProgressRecordingNotificationService
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.highlightSettingsTo
import com.lanvirix.android.hiddencamera.arch.extensions.isPermissionGranted

// classId selects which of the fragment's callbacks this instance serves.
class InfraredScanFragmentLambda0(
    val fragment: InfraredScanFragment,
    val classId: Int
) : CameraGLView.TouchListener, ActivityResultCallback<Any?>, FragmentResultListener {

    /**
     * The x and y coordinates are ignored; only the raw event reaches the fragment.
     */
    override fun onTouch(event: MotionEvent, x: Float, y: Float) {
        fragment.handleCameraTouch(event)
    }

    /**
     * The type of result depends on classId: a Boolean for 1 and an ActivityResult for the else
     * branch, so any other type throws ClassCastException at the cast. For 2 the result is not
     * read.
     */
    override fun onActivityResult(result: Any?) {
        when (classId) {
            1 -> {
                // Camera permission result: open the app settings when denied.
                if (result as Boolean) {
                    fragment.handleShowViewTutorialOrCamera()
                } else {
                    // The package URI makes the settings action open this app's own details page
                    // rather than the general settings list.
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + fragment.requireActivity().packageName)
                    )
                    highlightSettingsTo(intent)
                    fragment.settingLauncher.launch(intent)
                }
            }
            2 -> {
                // Back from the settings screen.
                val activity = fragment.requireActivity()
                // The grant is read directly from the system because the result of returning from
                // settings carries no permission answer.
                if (isPermissionGranted(activity, "android.permission.CAMERA")) {
                    fragment.startCamera()
                }
            }
            else -> {
                // Screen capture permission result.
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                // -1 is Activity.RESULT_OK, so a cancelled grant or a result with null data does
                // nothing.
                if (resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        // The foreground service is started before capture begins, and
                        // startScreenCapture runs in lifecycleScope, so it is cancelled if the
                        // fragment's lifecycle is destroyed.
                        val intent = Intent(fragment.requireContext(), InProgressRecordingNotificationService::class.java)
                        intent.action = "Action:Start_Recording"
                        fragment.requireContext().startForegroundService(intent)
                        fragment.lifecycleScope.launch {
                            fragment.startScreenCapture(resultCode, data)
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // requestKey and the bundle are ignored, and the safe calls mean nothing is sent when
        // there is no recorder or handler.
        fragment.gpuCameraRecorder?.cameraHandler?.sendEmptyMessage(7)
    }
}
