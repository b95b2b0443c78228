/*
 * Provides an activity base that lazily builds one ActivityComponentManager and exposes its
 * component. It routes the default view model factory through Hilt's activity factory and injects
 * once when the context becomes available. onCreate attaches view model creation extras to the
 * component's saved-state handle holder, and onDestroy clears that holder.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvirix.android.hiddencamera.ActivityCImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_BaseActivity : AppCompatActivity, GeneratedComponentManager<Any> {
    /**
     * Volatile, so the unlocked first check sees a fully built manager that another thread
     * published.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private val componentManagerLock = Any()
    private var injected = false

    constructor() : super() {
        // Both constructors register injection to run when the context is ready, which comes
        // before onCreate.
        addOnContextAvailableListener { inject() }
    }

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {
        addOnContextAvailableListener { inject() }
    }

    fun componentManager(): ActivityComponentManager {
        // Double check lock
        if (componentManager == null) {
            // A thread that waited on the lock finds the manager already set and does not build a
            // second one.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the superclass factory so view models are created through Hilt's activity factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    open fun inject() {
        // The flag turns repeated calls into no-ops.
        if (!injected) {
            injected = true
            val injector =
                generatedComponent() as BaseActivity_GeneratedInjector
            (injector as ActivityCImpl).localRepository()
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is read only after super.onCreate has run.
        val holder = componentManager().savedStateHandleHolder
        savedStateHandleHolder = holder
        // Extras are only attached once per retained holder
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-called because the holder stays null if onCreate never ran.
        savedStateHandleHolder?.clear()
    }
}
