/*
 * Wraps each call on the Api in one shared check, so callers receive the decoded response body
 * directly or get an exception, never a raw response. Each method forwards its arguments to the
 * Api method of the same name. Inside run, it then checks the returned response: a successful HTTP
 * status with a non-null body yields that body, and anything else is thrown as the error toError
 * builds from the response. The class keeps no state besides api. Every method suspends and must
 * be called from a coroutine.
 */
package com.lanvirix.android.hiddencamera.data

import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.data.network.Api
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.network.request.OTPRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReportContentRequest
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * api is the only dependency. Each method's return type is inferred from the success branch,
 * body()!!, so it is the non-null body type of the matching api response.
 */
class RemoteDataSource(val api: Api) {
    /**
     * The parts and fields are passed through unchanged. images, description and ipAddress may be
     * null, and they reach the api as null.
     */
    suspend fun createReport(
        images: List<MultipartBody.Part>?,
        city: RequestBody,
        country: RequestBody,
        dateTime: RequestBody,
        description: RequestBody?,
        ipAddress: RequestBody?
    ) =
        api.createReport(images, city, country, dateTime, description, ipAddress).run {
            // Both tests are needed: a 2xx reply without a body fails the second test, so it is
            // thrown as an error rather than returned as null.
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                // run makes the response the receiver, so toError is called on that response and
                // the thrown error is built from it.
                throw toError()
            }
        }

    /**
     * Exceptions thrown by the api call itself are not caught here and reach the caller unchanged.
     * Only a reply that fails the status and body check goes through toError.
     */
    suspend fun login(body: AuthRequest) =
        api.login(body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun loginFacebook(body: AuthRequest) =
        api.loginFacebook(body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun loginWithGoogle(body: AuthRequest) =
        api.loginWithGoogle(body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun loginOTP() =
        api.loginOTP().run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getAllNewsWithType(
        newsType: Int,
        lg: String
    ) =
        api.getAllNewsWithType(newsType, lg).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getAllGuidance() =
        api.getAllGuidance().run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getDetailNews(
        newsId: String
    ) =
        api.getDetailNews(newsId).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * The argument order differs from this method's own: location goes first, page second, and the
     * fixed value "-dateTime" is always sent third, so callers cannot change it. For example,
     * getAllReportByLocation(2, null) calls api.getAllReportByLocation(null, 2, "-dateTime").
     */
    suspend fun getAllReportByLocation(
        page: Int,
        location: String?
    ) =
        api.getAllReportByLocation(location, page, "-dateTime").run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getReports(
        page: Int
    ) =
        api.getReports(page).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getReportById(id: String) =
        api.getReportById(id).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * The second argument is always the fixed value "position". Only the language value lg comes
     * from the caller.
     */
    suspend fun getHowToUseContent(lg: String) =
        api.getHowToUseContent(lg, "position").run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getLocations(currentPage: Int, search: String?) =
        api.getLocations(currentPage, search).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * url is passed on exactly as given and nothing is added to it here, so the caller must supply
     * the whole address.
     */
    suspend fun getLocationDetailFromIP(url: String) =
        api.getLocationDetailFromIP(url).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getUserInfo() =
        api.getUserInfo().run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * productId, token and the receipt body reach the api in the same order they arrive.
     */
    suspend fun verifyReceipt(
        productId: String,
        token: String,
        body: ReceiptRequest
    ) =
        api.verifyReceipt(productId, token, body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun reportReasons(body: ReportContentRequest) =
        api.reportReasons(body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun verifyOTP(body: OTPRequest) =
        api.verifyOTP(body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * userId and body are forwarded separately, and nothing here checks that they belong together.
     */
    suspend fun registerDeviceToken(
        userId: String,
        body: DeviceRequest
    ) =
        api.registerDeviceToken(userId, body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * The same check applies here as everywhere else: a successful reply with an empty body is
     * thrown as an error, not treated as completed.
     */
    suspend fun deleteAccount() =
        api.deleteAccount().run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getInviteCode(
        deviceId: String
    ) =
        api.getInviteCode(deviceId).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getReferralReward(
        deviceId: String
    ) =
        api.getReferralReward(deviceId).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * body is a plain String here and in claimReferralReward. It is passed as is, without being
     * wrapped in a request object.
     */
    suspend fun referralCodeAccepts(
        userId: String,
        body: String
    ) =
        api.referralCodeAccepts(userId, body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun claimReferralReward(
        userId: String,
        body: String
    ) =
        api.claimReferralReward(userId, body).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    suspend fun getUserReferral() =
        api.getUserReferral().run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }

    /**
     * As in every method here, the result is the response body itself, so a missing or failed
     * reply surfaces as an exception and never as null.
     */
    suspend fun referralStatus(
        userId: String
    ) =
        api.referralStatus(userId).run {
            if (raw().isSuccessful && body() != null) {
                body()!!
            } else {
                throw toError()
            }
        }
}
