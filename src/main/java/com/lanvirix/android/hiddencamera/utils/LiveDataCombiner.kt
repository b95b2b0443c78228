/*
 * Merges two LiveData sources into one that emits Pair(latest1, latest2). Each side is null until
 * that source has emitted. Each update stores its value and waits 10 ms on the main dispatcher
 * before emitting.
 */
package com.lanvirix.android.hiddencamera.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveDataCombiner(liveData1: LiveData<*>, liveData2: LiveData<*>) : MediatorLiveData<Any?>() {

    private var latestValue1: Any? = null
    private var latestValue2: Any? = null
    /**
     * Both sources share this job, so an update from either one cancels the pending emit of the
     * other.
     */
    private var emitJob: Job? = null

    init {
        // The main dispatcher makes the value assignment run on the main thread, which LiveData
        // requires.
        val scope = CoroutineScope(Dispatchers.Main)

        // Each update restarts a short delay so that changes arriving together emit one pair
        addSource(liveData1) {
            latestValue1 = it
            emitJob?.cancel()
            emitJob = scope.launch {
                delay(10)
                value = Pair(latestValue1, latestValue2)
            }
        }

        addSource(liveData2) {
            latestValue2 = it
            emitJob?.cancel()
            emitJob = scope.launch {
                delay(10)
                value = Pair(latestValue1, latestValue2)
            }
        }
    }
}
