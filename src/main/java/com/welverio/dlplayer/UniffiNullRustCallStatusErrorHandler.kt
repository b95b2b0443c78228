/*
 * Error handler that frees a call's error buffer without reading it and returns a generic
 * InternalException.
 */
package com.welverio.dlplayer

internal object UniffiNullRustCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
