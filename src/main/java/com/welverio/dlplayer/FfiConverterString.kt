/*
 * Converts Kotlin strings to UTF-8 bytes and back in two forms: lift and lower use a standalone
 * RustBuffer with no length prefix, while read and write place the bytes in a larger buffer after
 * a 4-byte length.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import kotlin.text.Charsets

public object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            // Lift frees the buffer it is given even when copying or decoding throws.
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteBuf = toUtf8(value)
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    // Upper bound: a UTF-16 char takes at most 3 bytes in UTF-8, plus the 4-byte length prefix.
    override fun allocationSize(value: String): ULong {
        return 4UL + value.length.toULong() * 3UL
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix is the encoded byte count, not value.length, so "é" writes a prefix of 2.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }

    fun toUtf8(value: String): ByteBuffer {
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        return Charsets.UTF_8.newEncoder().run {
            onMalformedInput(CodingErrorAction.REPORT)
            // With REPORT, a lone surrogate makes encode throw a CharacterCodingException instead
            // of being replaced, so lower and write fail on such input.
            encode(CharBuffer.wrap(value))
        }
    }
}
