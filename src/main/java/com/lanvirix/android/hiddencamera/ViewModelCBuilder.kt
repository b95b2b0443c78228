package com.lanvirix.android.hiddencamera

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the component that provides one view model, under the activity's retained component.
 */
class ViewModelCBuilder(
  val singletonCImpl: SingletonCImpl,
  val activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponentBuilder {

  var savedStateHandle: SavedStateHandle? = null

  var viewModelLifecycle: ViewModelLifecycle? = null

  /**
   * Both setters return this builder, so they chain in either order before build().
   */
  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
    this.savedStateHandle = handle
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
    this.viewModelLifecycle = viewModelLifecycle
    return this
  }

  /**
   * Each view model gets its own ViewModelCImpl under the activity's retained component.
   */
  override fun build(): ViewModelComponent = ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
}
