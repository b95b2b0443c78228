/*
 * JNA record for a call's outcome: a status code followed by an error buffer, with a predicate for
 * each code and a factory for the by-value form.
 */
package com.welverio.dlplayer

import com.sun.jna.Structure

/**
 * Status of a call into Rust: code 0 is success, 1 is an error, 2 is a panic.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField
    var code: Byte = 0

    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean {
        return code.toInt() == 0
    }

    fun isError(): Boolean {
        return code.toInt() == 1
    }

    /**
     * A code outside 0 to 2 makes isSuccess, isError and isPanic all return false.
     */
    fun isPanic(): Boolean {
        return code.toInt() == 2
    }

    class ByValue: UniffiRustCallStatus(), Structure.ByValue
    companion object {
        /**
         * Returns ByValue so the status can be passed by value across native calls.
         */
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
