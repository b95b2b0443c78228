/*
 * Component that outlives one activity instance and creates the activity components for it, all
 * over one shared singleton. It lazily builds a single RetainedLifecycleImpl and returns that same
 * object for as long as this component lives.
 */
package com.lanvirix.android.hiddencamera

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class ActivityRetainedCImpl(
  singletonCImpl: SingletonCImpl
) : ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {


  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl = this

  val provideActivityRetainedLifecycleProvider: Provider<RetainedLifecycleImpl>

  init {
    this.singletonCImpl = singletonCImpl
    // DoubleCheck keeps the first value built, so getActivityRetainedLifecycle returns one
    // RetainedLifecycleImpl per retained component.
    this.provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(SwitchingProvider<RetainedLifecycleImpl>())
  }

  /**
   * Each call returns a new builder; the activity components it produces all share this retained
   * component and its lifecycle object.
   */
  override fun activityComponentBuilder(): ActivityComponentBuilder =
      ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get()

  /**
   * Has no id and builds only RetainedLifecycleImpl, so the unchecked cast holds only when T is
   * RetainedLifecycleImpl, as in the single use above.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    override fun get(): T {
      return RetainedLifecycleImpl() as T
    }
  }
}
