package com.lanvirix.android.hiddencamera

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

/**
 * Builds the component of one activity under its retained component.
 */
class ActivityCBuilder(
  val singletonCImpl: SingletonCImpl,
  val activityRetainedCImpl: ActivityRetainedCImpl
) : ActivityComponentBuilder {

  /**
   * Set by activity(); the setter returns this builder so the call chains into build().
   */
  var activity: Activity? = null

  override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = activity
    return this
  }

  /**
   * Each call gives a new ActivityCImpl over the same singleton and retained components.
   */
  override fun build(): ActivityComponent = ActivityCImpl(singletonCImpl, activityRetainedCImpl)
}
