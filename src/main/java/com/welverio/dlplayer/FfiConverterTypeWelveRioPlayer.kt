/*
 * Passes WelveRioPlayer across the native boundary as a raw JNA Pointer. Lower returns
 * uniffiClonePointer(), lift wraps a pointer in a new WelveRioPlayer, and read and write store
 * that pointer as an 8-byte long.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeWelveRioPlayer: FfiConverter<WelveRioPlayer, Pointer> {
    override fun lower(value: WelveRioPlayer): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): WelveRioPlayer = WelveRioPlayer(value)

    override fun read(buf: ByteBuffer): WelveRioPlayer {
        // Pointers are serialized as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: WelveRioPlayer) = 8UL

    override fun write(value: WelveRioPlayer, buf: ByteBuffer) {
        // Pointers are serialized as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
