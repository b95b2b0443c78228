/*
 * Retries requests that OkHttp reports as unauthorized, after refreshing the session tokens. The
 * authenticator blocks OkHttp's thread while it sends the stored refresh token through the shared
 * TokenManager's api. It writes the returned tokens into LocalRepository, then rebuilds the failed
 * request with a Bearer header from the new access token. A failed refresh, or a URL containing
 * "login", returns null, so OkHttp does not retry.
 */
package com.lanvirix.android.hiddencamera.arch.util

import com.lanvirix.android.hiddencamera.data.local.LocalRepository

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.network.request.RefreshTokenRequest

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val localRepository: LocalRepository
) : Authenticator {

    /**
     * Synchronized so overlapping failures refresh one after another, each reading the tokens the
     * previous call stored.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {

        val path = response.request.url.toString()

        // A failed login is not answered with a refresh attempt.
        if (path.contains("login"))
            return null

        var refreshFailed = false

        // Refresh and store the tokens before the request is retried
        runBlocking {
            if (TokenManager.instance == null)
                TokenManager.instance = TokenManager()

            TokenManager.instance?.apply {
                // If api is null, no refresh runs and refreshFailed stays false, so the request is
                // retried with the token already stored.
                api?.run {
                    flow {
                        try {
                            val refreshToken = RefreshTokenRequest(localRepository.refreshToken)
                            val refreshRequest = refreshToken(refreshToken)
                            val refreshData = refreshRequest.body()

                            // A successful status with a null body is still turned into an error.
                            if (refreshRequest.isSuccessful && refreshData != null)
                                emit(FlowResult.Success(refreshData))
                            else
                                throw refreshRequest.toError()

                        } catch (e: ErrorModel) {
                            emit(FlowResult.Error(e))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            emit(FlowResult.Error(e.toError()))
                        }
                    }.onSuccess { refreshTokenResponse ->
                        refreshTokenResponse.data?.accessToken.apply {
                            localRepository.accessToken = this
                        }
                        refreshTokenResponse.data?.refreshToken.apply {
                            localRepository.refreshToken = this
                        }
                    }.onError { refreshFailed = true }
                        .launchIn(this@runBlocking)
                }
            }
        }

        // Reads the token after the refresh; if the refresh failed, the request is not retried.
        if (refreshFailed)
            return null

        // header() replaces any Authorization value the original request carried.
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${localRepository.accessToken}")
            .build()
    }
}
