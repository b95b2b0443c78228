package com.lanvirix.android.hiddencamera.arch.util

import com.lanvirix.android.hiddencamera.data.network.Api

/**
 * Shares the injected Api with code that runs outside injection, such as the token authenticator.
 */
class TokenManager {
    var api: Api? = null

    companion object {
        /**
         * Null until RestModule.provideApi first runs.
         */
        var instance: TokenManager? = null
    }
}
