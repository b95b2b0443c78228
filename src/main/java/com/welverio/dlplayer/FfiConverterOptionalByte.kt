/*
 * Writes a nullable Byte as a tag byte, 0 for null or 1 for present, followed by the byte itself
 * via FfiConverterByte.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalByte: FfiConverterRustBuffer<Byte?> {
    override fun read(buf: ByteBuffer): Byte? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterByte.read(buf)
    }

    override fun allocationSize(value: Byte?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present value takes 1 tag byte plus 1 byte from FfiConverterByte, 2 in total,
            // against 1 for null.
            return 1UL + FfiConverterByte.allocationSize(value)
        }
    }

    override fun write(value: Byte?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterByte.write(value, buf)
        }
    }
}
