package com.lanvirix.android.hiddencamera.ui.auth

import android.content.Context
import android.content.Intent
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CancellationSignal
import android.os.Looper
import android.os.OutcomeReceiver
import android.util.Base64
import android.view.View
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.lanvirix.android.hiddencamera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer
import java.time.Duration
import java.util.concurrent.Executor

/**
 * Replaces CredentialManager for every test in the class, so no sign-in here reaches a real
 * credential service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GoogleSignInTest.GoogleAccountOnDevice::class])
class GoogleSignInTest {

    // The device's credential service: one Google account answers every request.
    @Implements(CredentialManager::class)
    class GoogleAccountOnDevice {
        /**
         * Ignores the request and the cancellation signal, so every call gets the same account
         * whatever options the app sends.
         */
        @Implementation
        fun getCredential(
            context: Context, request: GetCredentialRequest, signal: CancellationSignal?, executor: Executor,
            callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>
        ) {
            // The claims are encoded URL-safe and on one line, as a JWT segment is, so they can be
            // read back from the token.
            val claims = Base64.encodeToString("""{"sub":"g-1","email":"$EMAIL"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            // The token has the three dot-separated parts of a JWT. Only the middle part carries
            // data; the first and last are fixed text.
            val google = GoogleIdTokenCredential.Builder().setId(EMAIL).setIdToken("h.$claims.s").build()
            // Answers through the caller's executor, as the platform call does, rather than on the
            // calling thread.
            executor.execute { callback.onResult(GetCredentialResponse(Credential(google.type, google.data))) }
        }
    }

    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start().useAsSettings()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun googleSignInStoresTheAccount() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java, Intent()).setup().get()
        val connectivity = auth.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability before the tap.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        // Lets 650 ms of real time pass before the tap, the same wait the other screen tests put
        // between taps.
        Thread.sleep(650)
        auth.findViewById<View>(R.id.viewGoogle).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s of real time for the activity to close. Each pass runs 100 ms of
        // main-looper time, then sleeps 20 ms so work on other threads can post back. On timeout
        // the asserts below still run and fail on their values.
        while (!auth.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // The email stored is the one the credential carries.
        assertEquals(EMAIL, auth.viewModel.localRepository.getEmailLogin())
        assertEquals(true, auth.viewModel.localRepository.accessToken.isNotEmpty())
    }

    companion object {
        const val EMAIL = "walker@example.com"
    }
}
