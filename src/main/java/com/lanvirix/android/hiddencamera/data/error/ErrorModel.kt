/*
 * Error types that extend Throwable so they can be thrown. ApiError carries a server code and
 * message, LocalError carries a local message and code, and the enum pairs fixed messages with
 * code strings.
 */
package com.lanvirix.android.hiddencamera.data.error

sealed class ErrorModel : Throwable() {
    class Http {
        data class ApiError(val code: String?,override val message: String?) : ErrorModel()

    }

    data class LocalError(val errorMessage: String, val code: String?) : ErrorModel()


    enum class LocalErrorException(val message: String, val code: String) {
        NO_INTERNET_EXCEPTION("Unable to connect. Please try again later", "1001"),
        REQUEST_TIME_OUT_EXCEPTION("Unable to connect. Please try again later", "1002"),

        UN_KNOW_EXCEPTION("An unknown error!", "1000");
    }


}
