package com.lanvirix.android.hiddencamera.utils.screenrecorder

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Settings and permissions of the screen recorder.
 */
object Utils {

    enum class NotificationChannelType(val channelId: String, val channelTitle: String, val importance: Int) {
        /**
         * Low importance shows the recording notification without sound.
         */
        RecordingService("recording_service", "Screen recording", NotificationManager.IMPORTANCE_LOW)
    }

    /**
     * Capture sizes, largest first; the recorder takes the first one that fits the screen.
     */
    val validWidthSizes = intArrayOf(1440, 1080, 720, 480, 360, 240)
    val validHeightSizes = intArrayOf(2560, 1920, 1280, 720, 640, 480, 320)

    /**
     * Recording takes the microphone; before Android 10 the video is also copied to shared
     * storage.
     */
    private fun recordPermissions(): List<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            listOf(Manifest.permission.RECORD_AUDIO)
        }

    /**
     * True only when every listed permission is granted. From Android 10 this is the microphone
     * alone.
     */
    fun checkPermission(context: Context): Boolean = recordPermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for the record permissions not granted yet; the context must be an activity.
     */
    fun checkAndRequestPermission(context: Context) {
        val missing = recordPermissions().filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // With a non-activity context, nothing is asked and no answer comes.
        if (missing.isNotEmpty() && context is Activity) {
            // The answer reaches the activity's onRequestPermissionsResult with request code 0.
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), 0)
        }
    }
}
