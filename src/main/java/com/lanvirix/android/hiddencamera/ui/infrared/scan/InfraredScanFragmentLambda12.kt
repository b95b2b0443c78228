package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.media.MediaPlayer
import androidx.fragment.app.FragmentManager

class InfraredScanFragmentLambda12(val fragment: InfraredScanFragment) : MediaPlayer.OnCompletionListener {

    // Tutorial video finished: show the filters and start the camera.
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // The filter group is shown before the tutorial is hidden, and the camera starts only
        // after the video finishes.
        FragmentManager.FragmentIntentSenderContract.makeViewVisible(fragment.binding.grFilter)
        FragmentManager.FragmentIntentSenderContract.makeViewGone(fragment.binding.grTutorial)
        fragment.startCamera()
    }
}
