/*
 * Receives calls from the native library on behalf of Kotlin state-machine observers and forwards
 * each call to the observer stored under a numeric handle. Each nested callback object looks the
 * handle up in FfiConverterTypeStateMachineObserver.handleMap, lifts the raw native arguments into
 * Kotlin strings, booleans or floats, and invokes the observer method of the same name. Any
 * Exception is reported back through the call status rather than thrown across the native
 * boundary. The eleven method objects and uniffiFree are packed into one vtable, which register
 * hands to the native library; uniffiFree works on the same handle map and removes entries from
 * it.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceStateMachineObserver {
    /**
     * This object is the template for all eleven method objects below, which differ only in arity
     * and argument types. Here oldValue and newValue arrive as Byte and pass through
     * FfiConverterBoolean before the observer sees them.
     */
    internal object onBooleanInputValueChange : UniffiCallbackInterfaceStateMachineObserverMethod0 {
        override fun callback(
            `uniffiHandle`: Long,`inputName`: RustBuffer.ByValue,`oldValue`: Byte,`newValue`: Byte,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup sits outside the try block, so only failures raised while lifting
            // arguments or inside the observer method are turned into a call status below.
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            // Argument lifting is wrapped in this closure together with the call, so a conversion
            // that throws is caught by the same handler as an exception from the observer itself.
            val makeCall = { ->
                uniffiObj.onBooleanInputValueChange(
                    FfiConverterString.lift(`inputName`),
                    FfiConverterBoolean.lift(`oldValue`),
                    FfiConverterBoolean.lift(`newValue`),
                )
            }
            // Every observer method in this object group returns Unit, so this discards the result
            // and nothing is ever written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            try {
                // Kotlin evaluates makeCall first, so the observer has already run before
                // writeReturn receives its Unit.
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Only Exception subclasses are caught here; a Throwable that is not an Exception,
                // such as an Error, propagates out of callback. The code is set to 2 and the text
                // goes into error_buf. For example, IllegalStateException("bad") is sent as
                // "java.lang.IllegalStateException: bad".
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            // On success uniffiCallStatus is not touched here, so it keeps whatever code the
            // caller put in it before the call.
            return
        }
    }

    /**
     * The single-string callbacks follow this same shape: onCustomEvent, onError, onInputFired,
     * onStateEntered and onStateExit. Each lifts one RustBuffer to a String and passes it on.
     */
    internal object onCustomEvent : UniffiCallbackInterfaceStateMachineObserverMethod1 {
        override fun callback(
            `uniffiHandle`: Long,`message`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onCustomEvent(
                    FfiConverterString.lift(`message`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    internal object onError : UniffiCallbackInterfaceStateMachineObserverMethod2 {
        override fun callback(
            `uniffiHandle`: Long,`message`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onError(
                    FfiConverterString.lift(`message`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    internal object onInputFired : UniffiCallbackInterfaceStateMachineObserverMethod3 {
        override fun callback(
            `uniffiHandle`: Long,`inputName`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onInputFired(
                    FfiConverterString.lift(`inputName`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    /**
     * Float values are passed through FfiConverterFloat unchanged in type. For example, oldValue
     * 1.5f and newValue 2.0f reach onNumericInputValueChange as those same floats, after inputName
     * has been lifted.
     */
    internal object onNumericInputValueChange : UniffiCallbackInterfaceStateMachineObserverMethod4 {
        override fun callback(
            `uniffiHandle`: Long,`inputName`: RustBuffer.ByValue,`oldValue`: Float,`newValue`: Float,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onNumericInputValueChange(
                    FfiConverterString.lift(`inputName`),
                    FfiConverterFloat.lift(`oldValue`),
                    FfiConverterFloat.lift(`newValue`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    /**
     * Only the handle arrives here, so the observer's onStart is called with no arguments. The
     * same error handling still applies.
     */
    internal object onStart : UniffiCallbackInterfaceStateMachineObserverMethod5 {
        override fun callback(
            `uniffiHandle`: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onStart(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    internal object onStateEntered : UniffiCallbackInterfaceStateMachineObserverMethod6 {
        override fun callback(
            `uniffiHandle`: Long,`enteringState`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onStateEntered(
                    FfiConverterString.lift(`enteringState`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    internal object onStateExit : UniffiCallbackInterfaceStateMachineObserverMethod7 {
        override fun callback(
            `uniffiHandle`: Long,`leavingState`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onStateExit(
                    FfiConverterString.lift(`leavingState`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    /**
     * This mirrors onStart: there is no payload, and an exception thrown by the observer's onStop
     * becomes status code 2 with its text in error_buf.
     */
    internal object onStop : UniffiCallbackInterfaceStateMachineObserverMethod8 {
        override fun callback(
            `uniffiHandle`: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onStop(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    /**
     * All three buffers are lifted left to right before the observer is invoked. If any lift
     * throws, onStringInputValueChange is never called and the failure is reported through the
     * status instead.
     */
    internal object onStringInputValueChange : UniffiCallbackInterfaceStateMachineObserverMethod9 {
        override fun callback(
            `uniffiHandle`: Long,`inputName`: RustBuffer.ByValue,`oldValue`: RustBuffer.ByValue,`newValue`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onStringInputValueChange(
                    FfiConverterString.lift(`inputName`),
                    FfiConverterString.lift(`oldValue`),
                    FfiConverterString.lift(`newValue`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    /**
     * Arguments are lifted in order, so a previousState buffer holding "idle" and a newState
     * buffer holding "run" arrive as onTransition("idle", "run").
     */
    internal object onTransition : UniffiCallbackInterfaceStateMachineObserverMethod10 {
        override fun callback(
            `uniffiHandle`: Long,`previousState`: RustBuffer.ByValue,`newState`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStateMachineObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onTransition(
                    FfiConverterString.lift(`previousState`),
                    FfiConverterString.lift(`newState`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
            return
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        /**
         * This object has no call status or return pointer, so nothing here reports a failure back
         * to the native side.
         */
        override fun callback(handle: Long) {
            // After this removal, a later callback that passes the same handle no longer finds
            // this observer in handleMap.
            FfiConverterTypeStateMachineObserver.handleMap.remove(handle)
        }
    }

    /**
     * Constructor arguments bind by position, so this order decides which callback sits in each
     * slot of the native vtable. Swapping two entries would route, for example, onStart calls to
     * onStop.
     */
    internal var vtable = UniffiVTableCallbackInterfaceStateMachineObserver.UniffiByValue(
       onBooleanInputValueChange,
       onCustomEvent,
       onError,
       onInputFired,
       onNumericInputValueChange,
       onStart,
       onStateEntered,
       onStateExit,
       onStop,
       onStringInputValueChange,
       onTransition,
       uniffiFree,
   )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Until this call, the native library has not been given these callback objects. The same
        // vtable instance held in the field above is the one passed to it.
        lib.uniffi_welverio_player_fn_init_callback_vtable_statemachineobserver(vtable)
    }
}
