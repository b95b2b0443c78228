package com.welverio.dlplayer

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

// Implements a class for working with a Rust object via a Pointer internally.

/** @suppress */
public open class ObserverImpl: Disposable, AutoCloseable, Observer
{

    /**
     * @suppress
     * 
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // A null pointer is still registered; the clean action skips null, so nothing is freed.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * @suppress
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Prefer `callWithPointer`, which keeps the pointer alive for the duration of the
     * method call.
     */
    val pointer: Pointer?

    private val wasDestroyed = AtomicBoolean(false)

    private val callCounter = AtomicLong(1)

    val cleanable: UniffiCleaner.Cleanable

    /**
     * @suppress
     */
    fun uniffiClonePointer(): Pointer {
        // Uses pointer!! directly, so calling this on a NoPointer instance throws a
        // NullPointerException.
        return rustCall() { status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_clone_observer(pointer!!, status)
        }
    }

    /**
     * @suppress
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Cleaning here only when no call holds a count; otherwise the call that drops the
                // count to zero cleans instead.
                cleanable.clean()
            }
        }
    }

    /**
     * @suppress
     */
    @Synchronized
    override fun close() {
        // Closing and destroying are the same action; repeated calls are ignored by the
        // compare-and-set in destroy().
        this.destroy()
    }

    /**
     * @suppress
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The counter starts at 1 for the owning reference; zero means destroy() has already
            // released it and the pointer may be freed.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuse to increment past Long.MAX_VALUE so the counter can never wrap to a negative
            // value and miss reaching zero.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Each call gets its own cloned handle, so the native side consumes the clone and the
            // stored pointer stays owned by this object.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran during the call, the last in-flight call is the one that frees
                // the native object.
                cleanable.clean()
            }
        }
    }

    // A separate class, so the clean action holds no reference to `this`.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Runs at most once, either from clean() or when the cleaner finds this object
         * unreachable.
         */
        override fun run() {
            pointer?.let { ptr ->
                rustCall { status ->
                    UniffiLib.INSTANCE.uniffi_welverio_player_fn_free_observer(ptr, status)
                }
            }
        }
    }

    
companion object {
    
}
    // Every callback takes a count for the call's duration, so it throws IllegalStateException
    // once the object is destroyed.
    override fun onComplete() =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_complete(
        it,    _status)
}
    }
    
    
    override fun onFrame(`frameNo`: kotlin.Float) =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_frame(
        it,
        FfiConverterFloat.lower(`frameNo`),    _status)
}
    }
    
    
    override fun onLoad() =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_load(
        it,    _status)
}
    }
    
    
    override fun onLoadError() =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_load_error(
        it,    _status)
}
    }
    
    
    // The loop count is passed through as an unsigned value.
    override fun onLoop(`loopCount`: kotlin.UInt) =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_loop(
        it,
        FfiConverterUInt.lower(`loopCount`),    _status)
}
    }
    
    
    override fun onPause() =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_pause(
        it,    _status)
}
    }
    
    
    override fun onPlay() =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_play(
        it,    _status)
}
    }
    
    
    override fun onRender(`frameNo`: kotlin.Float) =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_render(
        it,
        FfiConverterFloat.lower(`frameNo`),    _status)
}
    }
    
    
    override fun onStop() =
        
    callWithPointer {
        rustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_observer_on_stop(
        it,    _status)
}
    }
    
    
}
