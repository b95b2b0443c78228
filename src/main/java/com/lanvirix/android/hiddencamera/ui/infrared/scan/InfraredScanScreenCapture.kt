/*
 * Turns a screen-capture consent result into a running recording. After a 500 ms wait, it gets the
 * media projection and builds a timestamped name under DCIM. On success it starts the timer and
 * refreshes the views on the main thread; every failure path stops the foreground service and
 * resets the timer.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.content.Intent
import android.os.Environment

import androidx.lifecycle.lifecycleScope

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun InfraredScanFragment.startScreenCapture(resultCode: Int, data: Intent) {
    delay(500)
    
    try {
        val mediaProjection =
            mediaProjectionManager.getMediaProjection(resultCode, data)
        if (mediaProjection == null) { // recording failed
            stopForegroundService()
            resetTimer()
            return
        }
        // The pattern uses a 12-hour clock with an AM/PM marker, and the English locale keeps that
        // marker in fixed text whatever the device language is.
        val timestamp = SimpleDateFormat(
            "dd_MM_yyyy_hh_mm_ss_a",
            Locale.ENGLISH
        ).format(Calendar.getInstance().time)
        
        val videoFileName = String.format("Recording_%s.mp4", timestamp)
        val videoFilePath =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
        if (!videoFilePath.exists()) {
            videoFilePath.mkdirs()
        }
        if (!videoFilePath.exists()) {
            videoFilePath.mkdir()
        }
        File(videoFilePath, videoFileName)
        
        val result = startRecordingCapture(mediaProjection)
        // Comparing with true means a null result is treated as a failure.
        if (result == true) {
            timerJob = lifecycleScope.launch { startTimer() }
            // The view refresh runs on the main dispatcher, whichever thread this suspend call
            // resumed on.
            lifecycleScope.launch(Dispatchers.Main) {
                refreshRecordingViews()
            }
        } else {
            stopForegroundService()
            resetTimer()
        }
    } catch (e: Exception) {
        stopForegroundService()
        resetTimer()
    }
}
