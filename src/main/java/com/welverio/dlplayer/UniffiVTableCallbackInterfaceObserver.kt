/*
 * JNA table of ten callback slots, nine named observer events followed by a free hook, which
 * native code reads in FieldOrder sequence. uniffiSetValue copies every slot from another table,
 * and UniffiByValue forwards its arguments to build the by-value form.
 */
package com.welverio.dlplayer

import com.sun.jna.Structure

/**
 * The listed order sets the native field offsets, not the Kotlin declaration order. Adding,
 * removing or reordering a name shifts every later slot. The constructor defaults leave each slot
 * null, which JNA writes as a null function pointer.
 */
@Structure.FieldOrder("onComplete", "onFrame", "onLoad", "onLoadError", "onLoop", "onPause", "onPlay", "onRender", "onStop", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceObserver(
    @JvmField internal var onComplete: UniffiCallbackInterfaceObserverMethod0? = null,
    @JvmField internal var onFrame: UniffiCallbackInterfaceObserverMethod1? = null,
    @JvmField internal var onLoad: UniffiCallbackInterfaceObserverMethod2? = null,
    @JvmField internal var onLoadError: UniffiCallbackInterfaceObserverMethod3? = null,
    @JvmField internal var onLoop: UniffiCallbackInterfaceObserverMethod4? = null,
    @JvmField internal var onPause: UniffiCallbackInterfaceObserverMethod5? = null,
    @JvmField internal var onPlay: UniffiCallbackInterfaceObserverMethod6? = null,
    @JvmField internal var onRender: UniffiCallbackInterfaceObserverMethod7? = null,
    @JvmField internal var onStop: UniffiCallbackInterfaceObserverMethod8? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceObserver) {
        onComplete = other.onComplete
        onFrame = other.onFrame
        onLoad = other.onLoad
        onLoadError = other.onLoadError
        onLoop = other.onLoop
        onPause = other.onPause
        onPlay = other.onPlay
        onRender = other.onRender
        onStop = other.onStop
        // The free hook is copied too, so both tables then point at the same release callback.
        uniffiFree = other.uniffiFree
    }

    /**
     * Arguments are forwarded positionally to the parent constructor, so their order here must
     * match its parameter order.
     */
    internal class UniffiByValue(
        onComplete: UniffiCallbackInterfaceObserverMethod0? = null,
        onFrame: UniffiCallbackInterfaceObserverMethod1? = null,
        onLoad: UniffiCallbackInterfaceObserverMethod2? = null,
        onLoadError: UniffiCallbackInterfaceObserverMethod3? = null,
        onLoop: UniffiCallbackInterfaceObserverMethod4? = null,
        onPause: UniffiCallbackInterfaceObserverMethod5? = null,
        onPlay: UniffiCallbackInterfaceObserverMethod6? = null,
        onRender: UniffiCallbackInterfaceObserverMethod7? = null,
        onStop: UniffiCallbackInterfaceObserverMethod8? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceObserver(
        onComplete,
        onFrame,
        onLoad,
        onLoadError,
        onLoop,
        onPause,
        onPlay,
        onRender,
        onStop,
        uniffiFree,
    ), Structure.ByValue
}
