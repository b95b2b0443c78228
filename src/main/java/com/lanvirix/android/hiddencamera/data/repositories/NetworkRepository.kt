package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.data.RemoteDataSource
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow, so the remote call runs again every time the flow is collected,
 * not when the method is called.
 */
class NetworkRepository(val remoteDataSource: RemoteDataSource) {

    fun referralCodeAccepts(referralCode : String, deviceId : String) = flow {
        referralCodeAcceptsFlow(this@NetworkRepository, referralCode, deviceId)
    }

    /**
     * Only the arguments are forwarded here; the called function does the request and emits the
     * result.
     */
    fun verifyReceipt(type: String, deviceId : String, request : ReceiptRequest) = flow {
        verifyReceiptFlow(this@NetworkRepository, type, deviceId, request)
    }
}
