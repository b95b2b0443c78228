/*
 * Supplies executors to a component container: an instance's classId picks one of four concurrency
 * qualifiers, and create looks up the Executor registered under it and passes it through
 * JobKt.from.
 */
package com.google.firebase.ktx

import be.jalrovan.onvif.`OnvifDiscovery$1`

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

import java.util.concurrent.Executor

import kotlinx.coroutines.JobKt

/**
 * Resolves the executor qualified by one of the concurrency annotations; [classId] selects which.
 */
class Firebase(@JvmField val classId: Int) : ComponentFactory<Any> {

  /**
   * Ids 1 to 3 map to Background, Lightweight and Blocking; any other id, including 0 for INSTANCE
   * and 4 for UI_THREAD, falls to UiThread, so those two companion instances resolve the same
   * executor.
   */
  override fun create(container: `OnvifDiscovery$1`): Any =
    when (classId) {
      1 -> JobKt.from(container.get(Qualified(Background::class.java, Executor::class.java)) as Executor)
      2 -> JobKt.from(container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor)
      3 -> JobKt.from(container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor)
      else -> JobKt.from(container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor)
    }

  companion object {
    @JvmField val INSTANCE = Firebase(0)
    @JvmField val BACKGROUND = Firebase(1)
    @JvmField val LIGHTWEIGHT = Firebase(2)
    @JvmField val BLOCKING = Firebase(3)
    @JvmField val UI_THREAD = Firebase(4)
  }
}
