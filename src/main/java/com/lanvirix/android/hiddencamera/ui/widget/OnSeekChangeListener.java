package com.lanvirix.android.hiddencamera.ui.widget;

/**
 * Receives CustomSeekBar's progress changes and the end of each drag.
 */
public interface OnSeekChangeListener {

    void onProgressChanged(float progress);

    void onStopTrackingTouch();
}
