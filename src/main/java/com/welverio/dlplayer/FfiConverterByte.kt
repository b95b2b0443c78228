/*
 * Converts Byte values unchanged: lift and lower return their input, and read and write each move
 * exactly one byte of the buffer.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterByte : FfiConverter<Byte, Byte> {
    override fun lift(value: Byte) = value

    override fun read(buf: ByteBuffer): Byte {
        return buf.get()
    }

    override fun lower(value: Byte) = value

    override fun allocationSize(value: Byte) = 1UL

    override fun write(value: Byte, buf: ByteBuffer) {
        buf.put(value)
    }
}
