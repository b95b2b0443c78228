/*
 * Converts Config to and from a byte buffer by placing its thirteen fields back to back, each with
 * its own converter and with no tags or names. Read, allocationSize and write must list the fields
 * in the same order. If one field is moved in only one of them, every field after it is decoded
 * from the wrong bytes.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeConfig: FfiConverterRustBuffer<Config> {
    override fun read(buf: ByteBuffer): Config {
        // Kotlin evaluates named arguments in the order they are written, so this order is the
        // read order. Swapping two String fields such as marker and themeId would silently swap
        // their values.
        return Config(
            autoplay = FfiConverterBoolean.read(buf),
            loopAnimation = FfiConverterBoolean.read(buf),
            loopCount = FfiConverterUInt.read(buf),
            mode = FfiConverterTypeMode.read(buf),
            speed = FfiConverterFloat.read(buf),
            useFrameInterpolation = FfiConverterBoolean.read(buf),
            segment = FfiConverterSequenceFloat.read(buf),
            backgroundColor = FfiConverterUInt.read(buf),
            layout = FfiConverterTypeLayout.read(buf),
            `marker` = FfiConverterString.read(buf),
            `themeId` = FfiConverterString.read(buf),
            `stateMachineId` = FfiConverterString.read(buf),
            `animationId` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Config): ULong {
        // Each String adds 4 plus 3 bytes per UTF-16 char, so this total can be larger than what
        // write uses. For example, a marker of "ab" reserves 10 bytes, but write puts only 6.
        return (
            FfiConverterBoolean.allocationSize(value.`autoplay`) +
            FfiConverterBoolean.allocationSize(value.`loopAnimation`) +
            FfiConverterUInt.allocationSize(value.`loopCount`) +
            FfiConverterTypeMode.allocationSize(value.`mode`) +
            FfiConverterFloat.allocationSize(value.`speed`) +
            FfiConverterBoolean.allocationSize(value.`useFrameInterpolation`) +
            FfiConverterSequenceFloat.allocationSize(value.`segment`) +
            FfiConverterUInt.allocationSize(value.`backgroundColor`) +
            FfiConverterTypeLayout.allocationSize(value.`layout`) +
            FfiConverterString.allocationSize(value.`marker`) +
            FfiConverterString.allocationSize(value.`themeId`) +
            FfiConverterString.allocationSize(value.`stateMachineId`) +
            FfiConverterString.allocationSize(value.`animationId`)
        )
    }

    override fun write(value: Config, buf: ByteBuffer) {
            // Each write advances the buffer position, so the fields land in this order.
            FfiConverterBoolean.write(value.`autoplay`, buf)
            FfiConverterBoolean.write(value.`loopAnimation`, buf)
            FfiConverterUInt.write(value.`loopCount`, buf)
            FfiConverterTypeMode.write(value.`mode`, buf)
            FfiConverterFloat.write(value.`speed`, buf)
            FfiConverterBoolean.write(value.`useFrameInterpolation`, buf)
            FfiConverterSequenceFloat.write(value.`segment`, buf)
            FfiConverterUInt.write(value.`backgroundColor`, buf)
            FfiConverterTypeLayout.write(value.`layout`, buf)
            FfiConverterString.write(value.`marker`, buf)
            FfiConverterString.write(value.`themeId`, buf)
            FfiConverterString.write(value.`stateMachineId`, buf)
            FfiConverterString.write(value.`animationId`, buf)
    }
}
