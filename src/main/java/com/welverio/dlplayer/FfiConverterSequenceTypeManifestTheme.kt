/*
 * Reads and writes a list of ManifestTheme in a byte buffer as a 4-byte element count followed by
 * each element, each handled by FfiConverterTypeManifestTheme.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeManifestTheme: FfiConverterRustBuffer<List<ManifestTheme>> {
    override fun read(buf: ByteBuffer): List<ManifestTheme> {
        val len = buf.getInt()
        // Elements are read one after another from the same buffer, so each read starts where the
        // previous one ended; a negative count makes the List constructor throw.
        return List<ManifestTheme>(len) {
            FfiConverterTypeManifestTheme.read(buf)
        }
    }

    override fun allocationSize(value: List<ManifestTheme>): ULong {
        val len = 4UL
        val items = value.sumOf { FfiConverterTypeManifestTheme.allocationSize(it) }
        return len + items
    }

    override fun write(value: List<ManifestTheme>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeManifestTheme.write(it, buf)
        }
    }
}
