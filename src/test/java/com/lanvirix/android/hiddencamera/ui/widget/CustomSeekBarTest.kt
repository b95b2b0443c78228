package com.lanvirix.android.hiddencamera.ui.widget

import android.app.Application
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The widget needs only the app's resources, not the app's start.
@Config(application = Application::class)
class CustomSeekBarTest {

    @Test
    fun dragReportsProgressAndReleaseFinishesOnce() {
        val bar = CustomSeekBar(RuntimeEnvironment.getApplication(), null)
        // A 200-pixel width puts x = 150 at three quarters of the bar.
        bar.layout(0, 0, 200, 40)
        val calls = mutableListOf<Pair<Float, Boolean>>()
        bar.setSeekChangeListener { progress, finish -> calls += progress to finish }

        // Centre mode: three quarters of the width is +50 on the -100..100 range.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 20f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150f, 20f, 0))
        // A release without a press is not a finished drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150f, 20f, 0))

        // The press reports 50 unfinished and the first release 50 finished; the second release
        // must add no call.
        assertEquals(listOf(50f to false, 50f to true), calls)
    }
}
