/*
 * Ends the tutorial video step: on completion it swaps the tutorial group for the filter group and
 * then starts the fragment's camera.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.media.MediaPlayer
import androidx.fragment.app.FragmentManager
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

class InfraredScanFragmentLambda12(val fragment: InfraredScanFragment) : MediaPlayer.OnCompletionListener {

    // Tutorial video finished: show the filters and start the camera.
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        makeViewVisible(fragment.binding.grFilter)
        makeViewGone(fragment.binding.grTutorial)
        fragment.startCamera()
    }
}
