/*
 * Routes native calls on a player observer to the Kotlin object registered for each handle. Each
 * nested object matches one native callback signature. It fetches the observer stored under the
 * incoming handle in FfiConverterTypeObserver.handleMap, converts any argument from its native
 * form, and runs the method through uniffiTraitInterfaceCall with the caller's status record. The
 * vtable gathers these callbacks plus a free callback, and register hands that table to the native
 * library.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceObserver {

    /**
     * All nine method callbacks share one shape: look up the observer, wrap the call in a lambda,
     * and pass the lambda with a no-op writer. Only the argument and the method called differ.
     */
    internal object onComplete : UniffiCallbackInterfaceObserverMethod0 {
        override fun callback(
            uniffiHandle: Long,

            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            // The handle is the key the Kotlin observer was stored under when it crossed to native
            // code. It selects which observer receives this event.
            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // The call is wrapped rather than made directly, so uniffiTraitInterfaceCall decides
            // when it runs and can report its outcome through uniffiCallStatus.
            val makeCall = {
                uniffiObj.`onComplete`()
            }

            // Observer methods return Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onFrame : UniffiCallbackInterfaceObserverMethod1 {
        override fun callback(
            uniffiHandle: Long,
            frameNo: Float,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // frameNo arrives in native form and is lifted with FfiConverterFloat before it
            // reaches the observer.
            val makeCall = {
                uniffiObj.`onFrame`(FfiConverterFloat.lift(frameNo))
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onLoad : UniffiCallbackInterfaceObserverMethod2 {
        override fun callback(
            uniffiHandle: Long,

            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // A load event carries no data. Only the handle decides which observer is notified.
            val makeCall = {
                uniffiObj.`onLoad`()
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onLoadError : UniffiCallbackInterfaceObserverMethod3 {
        override fun callback(
            uniffiHandle: Long,

            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // A load failure reaches the observer with no error details, only the signal itself.
            val makeCall = {
                uniffiObj.`onLoadError`()
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onLoop : UniffiCallbackInterfaceObserverMethod4 {
        override fun callback(
            uniffiHandle: Long,
            loopCount: Int,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // loopCount crosses the boundary as a signed Int and is lifted with the unsigned
            // converter. The observer therefore receives the count in its unsigned form.
            val makeCall = {
                uniffiObj.`onLoop`(FfiConverterUInt.lift(loopCount))
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onPause : UniffiCallbackInterfaceObserverMethod5 {
        override fun callback(
            uniffiHandle: Long,

            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`onPause`()
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onPlay : UniffiCallbackInterfaceObserverMethod6 {
        override fun callback(
            uniffiHandle: Long,

            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`onPlay`()
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onRender : UniffiCallbackInterfaceObserverMethod7 {
        override fun callback(
            uniffiHandle: Long,
            frameNo: Float,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            // onRender has the same argument handling as onFrame, but it forwards to a different
            // observer method.
            val makeCall = {
                uniffiObj.`onRender`(FfiConverterFloat.lift(frameNo))
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }
    internal object onStop : UniffiCallbackInterfaceObserverMethod8 {
        override fun callback(
            uniffiHandle: Long,

            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {

            val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`onStop`()
            }

            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    /**
     * Native code calls this when it releases its reference to an observer. Removing the handle
     * drops the map's hold on the Kotlin object, so later callbacks with that handle no longer
     * find it.
     */
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeObserver.handleMap.remove(handle)
        }
    }

    /**
     * The callbacks are passed by position, so their order decides which native slot each fills.
     * uniffiFree comes last, after the nine observer methods.
     */
    internal var vtable = UniffiVTableCallbackInterfaceObserver.UniffiByValue(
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
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Native code cannot reach any observer callback until this table has been passed in.
        // Register must therefore run before native code calls any of them.
        lib.uniffi_welverio_player_fn_init_callback_vtable_observer(vtable)
    }
}
