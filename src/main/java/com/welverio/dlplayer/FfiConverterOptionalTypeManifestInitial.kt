/*
 * Encodes a nullable ManifestInitial as a tag byte, 0 for null and 1 for present, then
 * FfiConverterTypeManifestInitial's bytes when present; all three methods use this layout.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

@Suppress("NAME_SHADOWING")
@OptIn(ExperimentalUnsignedTypes::class)
object FfiConverterOptionalTypeManifestInitial : FfiConverterRustBuffer<ManifestInitial?> {
    override fun read(buf: ByteBuffer): ManifestInitial? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeManifestInitial.read(buf)
    }

    override fun allocationSize(value: ManifestInitial?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Tag byte plus the inner encoding, so an inner size of 10 gives 11.
            return 1UL + FfiConverterTypeManifestInitial.allocationSize(value)
        }
    }

    override fun write(value: ManifestInitial?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeManifestInitial.write(value, buf)
        }
    }
}
