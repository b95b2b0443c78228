package com.lanvirix.android.hiddencamera.utils.screenrecorder

import android.app.Application
import android.content.Context
import android.hardware.display.VirtualDisplay
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Build
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import java.io.File
import java.io.IOException

class ScreenRecorder(context: Application) {

    private val context: Context
    internal var mMediaRecorder: MediaRecorder? = null
    private lateinit var mFile: File
    internal var mMediaProjection: MediaProjection? = null
    internal var mVirtualDisplay: VirtualDisplay? = null
    internal var mScreenDensity = 0
    internal var mScreenSize: Size? = null
    internal var mRotation = 0

    internal lateinit var mProfile: CamcorderProfile
    /**
     * The order follows MediaRecorder's state rules: sources first, then orientation and profile,
     * then the output file, then prepare(). mProfile must be assigned before this call, or
     * lateinit throws.
     */
    /**
     * Recording counts as active only while both the projection and the virtual display exist.
     */
    val isRecording: Boolean
        get() = mMediaProjection != null && mVirtualDisplay != null

    @Throws(IOException::class)
    fun initRecorder(file: File) {
        mFile = file
        // The Context constructor exists only from Android S. Older versions use the no-argument
        // one.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context);
        } else {
            MediaRecorder();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOrientationHint(ORIENTATIONS[mRotation + 90])
        recorder.setProfile(mProfile)
        recorder.setOutputFile(file.absolutePath)
        recorder.prepare()
        mMediaRecorder = recorder
    }

    /**
     * Throws unless a projection and a virtual display are both active. The display is released
     * first so no more frames reach the recorder. Later failures are only printed, and the file is
     * still returned.
     */
    fun stop(): File {
        if (mMediaProjection == null || mVirtualDisplay == null) {
            throw java.lang.IllegalStateException("Screen Recorder is not in recording state. Cannot stop")
        }
        try {
            mVirtualDisplay?.release()
            mVirtualDisplay = null
            try {
                mMediaRecorder?.stop()
            } catch (e: IllegalStateException) {
                // The recorder is still reset and released below
            } finally {
                mMediaRecorder?.reset()
                mMediaRecorder?.release()
                mMediaRecorder = null
            }
            // Unregister before stopping the projection, so its onStop callback does not re-enter
            // stop().
            mMediaProjection?.unregisterCallback(mMediaProjectionCallback)
            mMediaProjection?.stop()
            mMediaProjection = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mFile
    }

    internal val mMediaProjectionCallback: MediaProjection.Callback =
        object : MediaProjection.Callback() {
            override fun onStop() {
                try {
                    // Runs when the projection is stopped from outside. The null checks skip a
                    // recording already stopped here, and errors are dropped because there is no
                    // caller to report them to.
                    if (mMediaProjection != null && mVirtualDisplay != null) {
                        stop()
                    }
                } catch (e: Exception) {
                }

            }
        }

    companion object {
        /**
         * Maps Surface rotation constants to degree values.
         */
        private val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }
    }

    init {
        this.context = context

    }
}
