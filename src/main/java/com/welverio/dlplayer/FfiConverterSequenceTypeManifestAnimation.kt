/*
 * Serializes a List<ManifestAnimation> as an Int count then each element via
 * FfiConverterTypeManifestAnimation in order; read decodes them back-to-back from one buffer
 * position.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

@OptIn(ExperimentalUnsignedTypes::class)
object FfiConverterSequenceTypeManifestAnimation: FfiConverterRustBuffer<List<ManifestAnimation>> {
    override fun read(buf: ByteBuffer): List<ManifestAnimation> {
        val len = buf.getInt()
        return List<ManifestAnimation>(len) {
            FfiConverterTypeManifestAnimation.read(buf)
        }
    }

    override fun allocationSize(value: List<ManifestAnimation>): ULong {
        val sizeForLength = 4UL
        // Elements may differ in size: elements of 10 and 14 bytes give 4 + 24 = 28.
        val sizeForItems = value.map { FfiConverterTypeManifestAnimation.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ManifestAnimation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeManifestAnimation.write(it, buf)
        }
    }
}
