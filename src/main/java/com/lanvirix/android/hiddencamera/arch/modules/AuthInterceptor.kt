package com.lanvirix.android.hiddencamera.arch.modules

import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token as a Bearer credential, except to requests marked with the No-Auth
 * header, which go out without credentials and without the marker.
 */
class AuthInterceptor(private val localRepository: LocalRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("No-Auth") != null) {
            // The marker is stripped, so it never reaches the server.
            return chain.proceed(request.newBuilder().removeHeader("No-Auth").build())
        }
        val accessToken = localRepository.accessToken
        // Signed out: nothing to add.
        if (accessToken.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }
}
