package com.lanvirix.android.hiddencamera.arch.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * Usage:
 * collectFlow(myFlow) { myValue ->
 *      println("Collected value: $myValue")
 *      // do something with collected data
 * }
 *
 * After using collectFlow, flows are collected in the view lifecycle scope only while the view lifecycle
 * is at least Lifecycle.State.CREATED, and collection is restarted for every new view.
 * Thus usage of collectFlow is preferable over lifecycleScope.launch, which has a risk of collecting values
 * after the views are destroyed
 */
fun <T> BaseFragment.collectFlow(targetFlow: MutableStateFlow<T>, collectBlock: suspend (value: T) -> Unit) {
    // Each new view of the fragment starts its own collection, which ends when that view's
    // lifecycle scope is cancelled.
    safeViewCollect {
        // launchWhenCreated suspends the collector while the view lifecycle is below CREATED
        // instead of cancelling it.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            targetFlow.collect {
                collectBlock(it)
            }
        }
    }
}

/**
 * Once the fragment is created, runs [block] for every view lifecycle owner the fragment gets.
 */
inline fun BaseFragment.safeViewCollect(crossinline block: LifecycleOwner.() -> Unit) {
    // The observer is attached to the fragment lifecycle, so registration happens once per
    // fragment creation.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // The LiveData emits a fresh owner each time the view is recreated, and the block runs
            // again for that owner.
            viewLifecycleOwnerLiveData.observe(this@safeViewCollect) { viewOwner ->
                viewOwner!!.block()
            }
        }
    })
}
