/*
 * Routes TabLayout selection events to callbacks. On Android Q and later it plays a heavy-click
 * vibration on every selection. With a positive delay, only the last of several quick selections
 * is reported. The pending job is kept in a Ref supplied by the caller.
 */
package com.lanvirix.android.hiddencamera.arch.extensions

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedTabListener(
    private val debounceInMs: Long,
    private val debounceJob: Ref.ObjectRef<Job?>,
    private val onTabSelected: (Int) -> Unit,
    private val onTabUnselected: ((Int) -> Unit)?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val vibr = tab?.view?.context?.getSystemService(Vibrator::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && vibr != null) {
            vibr.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
        }

        tab?.let {
            // Position is read now, so the delayed call reports the tab selected at this moment.
            val position = it.position
            if (debounceInMs > 0) {
                // Cancelling the earlier job drops its callback; with a 300 ms delay, selecting
                // tab 1 then tab 2 within 300 ms reports only 2.
                debounceJob.element?.cancel()
                // Each job gets a fresh Main-dispatcher scope, so the callback runs on the main
                // thread.
                debounceJob.element = CoroutineScope(Dispatchers.Main).launch {
                    delay(debounceInMs)
                    onTabSelected(position)
                }
            } else {
                onTabSelected(position)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Unselection is reported at once, without debouncing, and only if a callback was given.
        tab?.let { onTabUnselected?.invoke(it.position) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
