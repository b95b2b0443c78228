/*
 * Declares a destroy contract and a helper that destroys each Disposable among mixed, nullable
 * arguments, in argument order.
 */
package com.welverio.dlplayer

interface Disposable {
    fun destroy()

    companion object {
        fun destroy(vararg args: Any?) {
            val disposables = args
                .filterIsInstance<Disposable>()

            for (disposable in disposables) {
                disposable.destroy()
            }
        }
    }
}
