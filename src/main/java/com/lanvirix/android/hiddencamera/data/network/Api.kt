/*
 * Declares the app's Retrofit HTTP endpoints for news, reports, locations, guidance, login, the
 * user account, referrals, purchase checks and device token registration. Each method is a suspend
 * call that returns a Retrofit Response, so a non-2xx reply comes back as a value the caller must
 * check, while network failures still throw. Relative paths resolve against the base URL of the
 * Retrofit instance that builds this interface. Methods marked No-Auth:true send that literal
 * header, and the auth, user and referral calls do not send it.
 */
package com.lanvirix.android.hiddencamera.data.network

import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.data.models.Guide
import com.lanvirix.android.hiddencamera.data.models.InfraredHowToUse
import com.lanvirix.android.hiddencamera.data.models.InviteCodeData
import com.lanvirix.android.hiddencamera.data.models.Location
import com.lanvirix.android.hiddencamera.data.models.LocationIP
import com.lanvirix.android.hiddencamera.data.models.NewsInformation
import com.lanvirix.android.hiddencamera.data.models.ReferralClaimReward
import com.lanvirix.android.hiddencamera.data.models.ReferralCodeAcceptResponse
import com.lanvirix.android.hiddencamera.data.models.ReferralReward
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.data.models.User
import com.lanvirix.android.hiddencamera.data.models.UserReferral
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.network.request.OTPRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.network.request.RefreshTokenRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReportContentRequest
import com.lanvirix.android.hiddencamera.data.network.response.AuthResponse
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.network.response.LoginOTPResponse
import com.lanvirix.android.hiddencamera.data.network.response.OTPResponse
import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse
import com.lanvirix.android.hiddencamera.data.network.response.ReferralStatusResponse
import com.lanvirix.android.hiddencamera.data.network.response.RefreshTokenResponse
import com.lanvirix.android.hiddencamera.data.network.response.RequestOTPResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Most replies are wrapped in BaseResponse, but some are parsed into their own type or left as a
 * raw ResponseBody, so each caller must read the shape its method declares.
 */
interface Api {

    //News information API
    @GET("informations")
    @Headers("No-Auth:true")
    suspend fun getAllNewsWithType(
        @Query("page") page: Int,
        @Query("type") type: String,
    ): Response<BaseResponse<List<NewsInformation>>>

    /**
     * The id is URL-encoded into the path segment, so a slash or space in it cannot change the
     * route.
     */
    @GET("informations/{id}")
    @Headers("No-Auth:true")
    suspend fun getDetailNews(
        @Path("id") id: String,
    ): Response<BaseResponse<NewsInformation>>


    // Report template API
    @POST("reportReasons")
    @Headers("No-Auth:true")
    suspend fun reportReasons(
        @Body reportContentRequest: ReportContentRequest
    ): Response<ResponseBody>


    // Location API

    @Headers("No-Auth:true")
    @GET("locations")
    suspend fun getLocations(
        @Query("page") page: Int,
        @Query("key") search: String?
    ): Response<BaseResponse<List<Location>>>

    @GET
    @Headers("No-Auth:true")
    suspend fun getLocationDetailFromIP(
        @Url url: String
    ): Response<LocationIP>


    // Guidance API
    @GET("guidance")
    @Headers("No-Auth:true")
    suspend fun getAllGuidance(): Response<BaseResponse<List<Guide>>>


    // Report API
    @GET("reports/{id}")
    @Headers("No-Auth:true")
    suspend fun getReportById(@Path("id") id: String): Response<BaseResponse<Report>>

    /**
     * Uses the same reports path as getReports. When id is null, Retrofit leaves out the location
     * parameter, and the request then differs from getReports only by its sort value.
     */
    @GET("reports")
    @Headers("No-Auth:true")
    suspend fun getAllReportByLocation(
        @Query("location") id: String?,
        @Query("page") page: Int,
        @Query("sort") sort: String
    ): Response<BaseResponse<List<Report>>>

    /**
     * Sends only the page number, with no location or sort filter.
     */
    @GET("reports")
    @Headers("No-Auth:true")
    suspend fun getReports(
        @Query("page") page: Int
    ): Response<BaseResponse<List<Report>>>

    /**
     * Each image part is added exactly as the caller built it, and the text fields go under the
     * given part names. A null images list, description or ipAddress is left out of the multipart
     * body rather than sent empty.
     */
    @Multipart
    @Headers("No-Auth:true")
    @POST("reports")
    suspend fun createReport(
        @Part images: List<MultipartBody.Part>?,
        @Part("city") city: RequestBody,
        @Part("country") country: RequestBody,
        @Part("dateTime") dateTime: RequestBody,
        @Part("description") description: RequestBody?,
        @Part("ipAddress") ipAddress: RequestBody?
    ): Response<BaseResponse<Report>>


    // Auth API
    @POST("auth/facebook")
    suspend fun loginFacebook(@Body authRequest: AuthRequest): Response<BaseResponse<AuthResponse>>

    /**
     * Takes the same AuthRequest shape as loginFacebook, and the body is sent as-is whichever of
     * its fields the caller fills.
     */
    @POST("auth/google")
    suspend fun loginWithGoogle(@Body authRequest: AuthRequest): Response<BaseResponse<AuthResponse>>

    /**
     * Posts the RefreshTokenRequest and reads the new credentials from a RefreshTokenResponse
     * inside BaseResponse.
     */
    @POST("auth/refresh-token")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<BaseResponse<RefreshTokenResponse>>

    /**
     * Sends a POST with no body, unlike the other login calls, which all take a request object.
     */
    @POST("auth/loginOtp")
    suspend fun loginOTP(): Response<BaseResponse<LoginOTPResponse>>

    /**
     * Going by its path, this only asks the server for a login OTP. The reply is decoded straight
     * into RequestOTPResponse, without BaseResponse.
     */
    @POST("auth/request-otp-login")
    suspend fun login(
        @Body request: AuthRequest
    ): Response<RequestOTPResponse>

    /**
     * Posts the OTPRequest for the server to compare, and the result comes back wrapped in
     * BaseResponse.
     */
    @POST("auth/compare-otp")
    suspend fun verifyOTP(
        @Body request: OTPRequest
    ): Response<BaseResponse<OTPResponse>>


    // InfraredHowToUse API
    @Headers("No-Auth:true")
    @GET("infraredGuidances")
    suspend fun getHowToUseContent(
        @Query("type") type: String,
        @Query("sort") contentType: String,
    ): Response<BaseResponse<List<InfraredHowToUse>>>


    // User API
    @GET("users/me")
    suspend fun getUserInfo(): Response<BaseResponse<User>>

    /**
     * Returns the raw ResponseBody, so success is judged from the HTTP status rather than a parsed
     * model.
     */
    @DELETE("users/me/delete-account")
    suspend fun deleteAccount(): Response<ResponseBody>


    // Referral - UserReferral API

    @GET("userReferrals")
    suspend fun getReferralReward(@Query("device-id") deviceId: String): Response<BaseResponse<List<ReferralReward>>>

    /**
     * Needs both the reward id in the path and the device id, which goes here as a query
     * parameter, not a header.
     */
    @POST("userReferrals/{id}/claim")
    suspend fun claimReferralReward(@Path("id") id: String,
        @Query("device-id") deviceId: String
    ): Response<BaseResponse<ReferralClaimReward>>

    /**
     * POSTs to referrals with the device id to get an invite code. getUserReferral reads the same
     * path with GET and no device id.
     */
    @POST("referrals")
    suspend fun getInviteCode(@Query("device-id") deviceId: String): Response<BaseResponse<InviteCodeData>>

    @GET("referrals")
    suspend fun getUserReferral(): Response<BaseResponse<UserReferral>>

    /**
     * The referral code becomes a URL-encoded path segment. The reply is decoded directly into
     * ReferralCodeAcceptResponse, not BaseResponse.
     */
    @POST("referrals/{referralCode}/accepts")
    suspend fun referralCodeAccepts(@Path("referralCode") referralCode: String,
                                    @Query("device-id") deviceId: String
    ): Response<ReferralCodeAcceptResponse>

    /**
     * Here the device id is an HTTP header, and a null value makes Retrofit drop that header
     * instead of sending an empty one.
     */
    @GET("referrals/status")
    suspend fun referralStatus(@Header("device-id") deviceId: String?): Response<BaseResponse<ReferralStatusResponse>>


    // Verify purchase
    @POST("iaps/{type}/android")
    suspend fun verifyReceipt(@Path("type") type:String,
                              @Header("device-id") deviceId: String,
                              @Body receiptRequest: ReceiptRequest): Response<ReceiptResponse>


    // register device token
    @POST("device-tokens")
    suspend fun registerDeviceToken(@Header("device-id") deviceId: String?,
                                    @Body request: DeviceRequest): Response<ResponseBody>
}
