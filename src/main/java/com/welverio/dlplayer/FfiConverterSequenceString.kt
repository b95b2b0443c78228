/*
 * Serializes a List<String> as an Int count then each string through FfiConverterString in order;
 * read rebuilds the list from that layout.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

@OptIn(ExperimentalUnsignedTypes::class)
object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> {
        // The count read here fixes how many strings follow; a negative value makes the List
        // constructor throw.
        val len = buf.getInt()
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }

    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
