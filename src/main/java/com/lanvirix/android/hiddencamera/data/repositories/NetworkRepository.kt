/*
 * Wraps each remote data source call in a cold Flow of FlowResult, so no request runs until a
 * caller collects, and every new collection repeats the request. Most methods hand the flow's
 * collector to a helper. Some helpers are extension functions on the collector, some take it as an
 * argument, some are objects invoked with it, and some build their own flow that is forwarded with
 * emitAll. Two methods inline the shared pattern of emitting Success, or Error for a thrown
 * ErrorModel or a converted exception.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import com.lanvirix.android.hiddencamera.data.RemoteDataSource
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.network.request.OTPRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReportContentRequest
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.network.response.OTPResponse
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * remoteDataSource is public because top-level helpers such as deleteAccountFlow reach it through
 * repository.remoteDataSource.
 */
class NetworkRepository(val remoteDataSource: RemoteDataSource) {

    /**
     * Inside flow, this is the FlowCollector, so it is passed as the target for the helper's
     * emits. this@NetworkRepository is used wherever the repository itself is meant.
     */
    fun referralCodeAccepts(referralCode : String, deviceId : String) = flow {
        referralCodeAcceptsFlow(referralCode, deviceId, this)
    }

    fun verifyReceipt(type: String, deviceId : String, request : ReceiptRequest) = flow {
        verifyReceiptFlow(this@NetworkRepository, type, deviceId, request)
    }

    fun login(request: AuthRequest) = flow { loginFlow(this@NetworkRepository, request) }

    fun loginFacebook(request: AuthRequest) = flow { loginFacebookFlow(this@NetworkRepository, request) }

    fun loginWithGoogle(request: AuthRequest) = flow { loginWithGoogleFlow(request, this) }

    /**
     * The type argument is written out because the body emits directly, with no helper receiver
     * type to fix the flow's element type.
     */
    fun verifyOTP(request: OTPRequest) = flow<FlowResult<BaseResponse<OTPResponse>>> {
        try {
            emit(FlowResult.Success(remoteDataSource.verifyOTP(request)))
        } catch (error: ErrorModel) {
            emit(FlowResult.Error(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(FlowResult.Error(exception.toError()))
        }
    }

    fun loginOTP() = flow { loginOTPFlow(this) }

    fun referralStatus(deviceId: String) = flow { referralStatusFlow(deviceId, this) }

    fun getUserInfo() = flow { getUserInfoFlow(this@NetworkRepository) }

    fun deleteAccount() = flow { deleteAccountFlow(this@NetworkRepository) }

    /**
     * The helper object's invoke returns a flow, and emitAll forwards each of its values into this
     * outer flow in order.
     */
    fun getAllNewsWithTypeArticle(page: Int) = flow {
        emitAll(AllNewsWithTypeArticleFlow(this@NetworkRepository, page).invoke())
    }

    fun getAllNewsWithTypeVideo(page: Int) = flow {
        emitAll(AllNewsWithTypeVideoFlow(this@NetworkRepository, page).invoke())
    }

    fun getDetailNews(id: String) = flow {
        emitAll(DetailInformationNewsFlow(this@NetworkRepository, id).invoke())
    }

    fun getAllGuidance() = flow { getAllGuidanceFlow(this@NetworkRepository) }

    fun getHowToUseContent(type: String) = flow {
        emitAll(HowToUseContentFlow(this@NetworkRepository, type).invoke())
    }

    /**
     * AllReportByLocationFlow takes the id before the page, the reverse of this method's parameter
     * order.
     */
    fun getAllReportByLocation(page: Int, id: String?) = flow {
        emitAll(AllReportByLocationFlow(this@NetworkRepository, id, page).invoke())
    }

    // Always the first page, as getReportsFlow asks for.
    fun getReports() = flow { getReportsFlow(this@NetworkRepository) }

    /**
     * Unlike the emitAll wrappers, this invokes the helper object with the collector, so it emits
     * straight into this flow.
     */
    fun getReportById(id: String) = flow { GetReportByIdFlow(this@NetworkRepository, id)(this) }

    fun getLocations(currentPage: Int, query: String?) = flow {
        GetLocationsFlow(this@NetworkRepository, currentPage, query)(this)
    }

    fun createReport(
        images: List<MultipartBody.Part>?,
        city: RequestBody,
        country: RequestBody,
        dateTime: RequestBody,
        description: RequestBody?,
        ipAddress: RequestBody?
    ) = flow {
        createReportFlow(this@NetworkRepository, images, city, country, dateTime, description, ipAddress)
    }

    /**
     * The same Success/Error pattern as verifyOTP, typed to a raw ResponseBody because that is
     * what the data source call returns here.
     */
    fun reportReasons(request: ReportContentRequest) = flow<FlowResult<ResponseBody>> {
        try {
            emit(FlowResult.Success(remoteDataSource.reportReasons(request)))
        } catch (error: ErrorModel) {
            emit(FlowResult.Error(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(FlowResult.Error(exception.toError()))
        }
    }

    // The lookup address is the geo-IP setting, read by GetLocationDetailFromIpFlow.
    fun getLocationDetailFromIP() = flow { GetLocationDetailFromIpFlow(this@NetworkRepository)(this) }

    fun getInviteCode(deviceId: String) = flow { GetInviteCodeFlow(this@NetworkRepository, deviceId)(this) }

    fun getReferralReward(deviceId: String) = flow {
        GetReferralRewardFlow(this@NetworkRepository, deviceId)(this)
    }

    /**
     * Both ids are forwarded unchanged. A failed claim arrives as a FlowResult.Error value and is
     * not thrown to the collector.
     */
    fun claimReferralReward(id: String, deviceId: String) = flow {
        claimReferralRewardFlow(this@NetworkRepository, id, deviceId)
    }

    fun getUserReferral() = flow { getUserReferralFlow(this@NetworkRepository) }

    fun registerDeviceToken(deviceId: String, request: DeviceRequest) = flow {
        registerDeviceTokenFlow(deviceId, request, this)
    }
}
