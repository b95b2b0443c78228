package com.lanvirix.android.hiddencamera.arch.modules

import com.lanvirix.android.hiddencamera.arch.util.TokenAuthenticator
import com.lanvirix.android.hiddencamera.arch.util.TokenManager
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import com.lanvirix.android.hiddencamera.data.network.Api
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the network singletons SingletonCImpl hands out: HTTP client, JSON parser, Retrofit and
 * Api. The backend and geo-IP addresses are settings (Java system properties) whose defaults are
 * the addresses the app names.
 */
class RestModule {

    fun provideHttpClient(localRepository: LocalRepository): OkHttpClient =
        OkHttpClient.Builder()
            // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
            .protocols(listOf(Protocol.HTTP_1_1))
            // The authenticator reacts to auth failures; the interceptor adds credentials up front.
            // Both read tokens from the same repository.
            .authenticator(TokenAuthenticator(localRepository))
            .addInterceptor(AuthInterceptor(localRepository))
            .build()

    /**
     * Unknown fields from the backend are skipped instead of failing the decode.
     */
    fun provideJsonParser(): Json = Json { ignoreUnknownKeys = true }

    /**
     * Request and response bodies both go through the shared JSON parser.
     */
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

    fun provideApi(retrofit: Retrofit): Api {
        val api = retrofit.create(Api::class.java)
        // Lazily creates the shared holder once, then stores the new Api on it so code outside
        // injection can reach the same instance.
        if (TokenManager.instance == null) {
            TokenManager.instance = TokenManager()
        }
        TokenManager.instance?.api = api
        return api
    }

    companion object {
        // Must end with "/", Retrofit resolves the Api paths against it.
        val apiUrl: String
            get() = System.getProperty("hiddencamera.api.url", "https://app-backend.example/api/v2/")

        val geoIpUrl: String
            get() = System.getProperty("hiddencamera.geoip.url", "https://geo.myip.link/")
    }
}
