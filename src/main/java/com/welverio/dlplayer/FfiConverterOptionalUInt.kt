/*
 * Nullable UInt codec: a leading byte of 0 means null, while 1 comes before the encoding that
 * FfiConverterUInt writes and reads.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalUInt: FfiConverterRustBuffer<UInt?> {
    override fun read(buf: ByteBuffer): UInt? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUInt.read(buf)
    }

    /**
     * The size must match what write emits: 1 for the tag alone, or 1 plus FfiConverterUInt's size
     * when a value is present.
     */
    override fun allocationSize(value: UInt?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterUInt.allocationSize(value)
        }
    }

    override fun write(value: UInt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUInt.write(value, buf)
        }
    }
}
