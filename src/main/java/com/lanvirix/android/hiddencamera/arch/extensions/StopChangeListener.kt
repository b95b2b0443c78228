/*
 * Adapts SeekBar events to one lambda that gets the progress only when the user releases the
 * thumb.
 */
package com.lanvirix.android.hiddencamera.arch.extensions

import android.widget.SeekBar

class StopChangeListener(private val onStopChange: (Int) -> Unit) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * A null SeekBar reports 0.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) { onStopChange(seekBar?.progress ?: 0) }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
}
