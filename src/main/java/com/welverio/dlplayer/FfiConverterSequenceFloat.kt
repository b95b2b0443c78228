/*
 * Serializes a List<Float> as an Int element count followed by each element via FfiConverterFloat,
 * in list order; read consumes that layout back.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

@OptIn(ExperimentalUnsignedTypes::class)
object FfiConverterSequenceFloat: FfiConverterRustBuffer<List<Float>> {
    override fun read(buf: ByteBuffer): List<Float> {
        val len = buf.getInt()
        return List<Float>(len) {
            FfiConverterFloat.read(buf)
        }
    }

    override fun allocationSize(value: List<Float>): ULong {
        val sizeForLength = 4UL
        // Sums each element's size, so an empty list needs only the 4 count bytes.
        val sizeForItems = value.map { FfiConverterFloat.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Float>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterFloat.write(it, buf)
        }
    }
}
