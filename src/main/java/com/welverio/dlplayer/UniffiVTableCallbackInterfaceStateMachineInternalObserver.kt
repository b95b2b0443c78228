/*
 * JNA table with two callback slots, an onMessage handler and then a free hook, in the order
 * FieldOrder fixes for native layout; UniffiByValue builds the by-value form.
 */
package com.welverio.dlplayer

import com.sun.jna.Structure

@Structure.FieldOrder("onMessage", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceStateMachineInternalObserver(
    @JvmField internal var onMessage: UniffiCallbackInterfaceStateMachineInternalObserverMethod0? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceStateMachineInternalObserver) {
        onMessage = other.onMessage
        // Both slots are overwritten, so this table ends up with the same callbacks as other.
        uniffiFree = other.uniffiFree
    }

    internal class UniffiByValue(
        onMessage: UniffiCallbackInterfaceStateMachineInternalObserverMethod0? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceStateMachineInternalObserver(onMessage, uniffiFree,
    ), Structure.ByValue
}
