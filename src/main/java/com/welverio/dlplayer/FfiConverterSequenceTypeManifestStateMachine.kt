/*
 * Serializes a List<ManifestStateMachine> as an Int count then each element via
 * FfiConverterTypeManifestStateMachine in order; read decodes them back-to-back from the same
 * buffer position.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

@OptIn(ExperimentalUnsignedTypes::class)
object FfiConverterSequenceTypeManifestStateMachine: FfiConverterRustBuffer<List<ManifestStateMachine>> {
    override fun read(buf: ByteBuffer): List<ManifestStateMachine> {
        val len = buf.getInt()
        return List<ManifestStateMachine>(len) {
            FfiConverterTypeManifestStateMachine.read(buf)
        }
    }

    override fun allocationSize(value: List<ManifestStateMachine>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeManifestStateMachine.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ManifestStateMachine>, buf: ByteBuffer) {
        // The count goes first so read knows how many elements to decode before reaching them.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeManifestStateMachine.write(it, buf)
        }
    }
}
