package com.lanvirix.android.hiddencamera

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/**
 * Builds the component of one fragment under its activity's component.
 */
class FragmentCBuilder(
  val singletonCImpl: SingletonCImpl,
  val activityCImpl: ActivityCImpl
) : FragmentComponentBuilder {

  var fragment: Fragment? = null

  /**
   * Returns this builder so the fragment call chains into build().
   */
  override fun fragment(fragment: Fragment): FragmentComponentBuilder {
    this.fragment = fragment
    return this
  }

  /**
   * Each call gives a new FragmentCImpl under this activity's component and the shared singleton.
   */
  override fun build(): FragmentComponent = FragmentCImpl(singletonCImpl, activityCImpl)
}
