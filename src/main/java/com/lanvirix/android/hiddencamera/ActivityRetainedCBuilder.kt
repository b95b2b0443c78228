package com.lanvirix.android.hiddencamera

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the retained component Hilt keeps for one activity across configuration changes.
 */
class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) : ActivityRetainedComponentBuilder {

  var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Returns this builder so the holder call chains straight into build().
   */
  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
  }

  /**
   * Each build creates a new retained component over the one shared SingletonCImpl.
   */
  override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
}
