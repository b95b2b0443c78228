/*
 * Turns looping off once the player is prepared, so playback ends and completion can fire.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.media.MediaPlayer

class InfraredScanFragmentLambda11 : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = false
    }
}
