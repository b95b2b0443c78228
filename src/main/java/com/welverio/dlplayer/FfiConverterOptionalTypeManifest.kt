/*
 * Encodes a nullable Manifest as a tag byte, 0 for null and 1 for present, then the
 * FfiConverterTypeManifest bytes when present; all three methods share this layout.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

@Suppress("NAME_SHADOWING")
@OptIn(ExperimentalUnsignedTypes::class)
object FfiConverterOptionalTypeManifest : FfiConverterRustBuffer<Manifest?> {
    override fun read(buf: ByteBuffer): Manifest? {
        // Only a zero tag means null; any other byte value is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeManifest.read(buf)
    }

    override fun allocationSize(value: Manifest?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeManifest.allocationSize(value)
        }
    }

    override fun write(value: Manifest?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeManifest.write(value, buf)
        }
    }
}
