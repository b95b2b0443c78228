/*
 * Reads and writes a list of Marker in a byte buffer as a 4-byte Int count followed by each
 * element, each handled by FfiConverterTypeMarker.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeMarker: FfiConverterRustBuffer<List<Marker>> {
    override fun read(buf: ByteBuffer): List<Marker> {
        val len = buf.getInt()
        return List<Marker>(len) {
            FfiConverterTypeMarker.read(buf)
        }
    }

    override fun allocationSize(value: List<Marker>): ULong {
        // The 4 bytes hold the Int count that write puts first, so an empty list needs exactly 4
        // bytes.
        val len = 4UL
        val items = value.sumOf { FfiConverterTypeMarker.allocationSize(it) }
        return len + items
    }

    override fun write(value: List<Marker>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeMarker.write(it, buf)
        }
    }
}
