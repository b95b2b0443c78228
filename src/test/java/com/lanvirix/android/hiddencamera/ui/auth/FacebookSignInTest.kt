package com.lanvirix.android.hiddencamera.ui.auth

import android.content.Intent
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.idleUntil
import com.lanvirix.android.hiddencamera.joinWifi
import com.lanvirix.android.hiddencamera.tap
import com.lanvirix.android.hiddencamera.ui.widget.CustomProgressDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {

    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start().useAsSettings()
        // Every test here runs with the device online over Wi-Fi.
        joinWifi(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun tapFacebook(): AuthActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java, Intent()).setup().get()
        tap(auth.findViewById(R.id.viewFacebook))
        return auth
    }

    @Test
    fun facebookSignInStoresTheAccount() {
        // Set up before the tap, since the tap starts the Facebook login.
        facebookAccountOnDevice(server)
        val auth = tapFacebook()
        idleUntil { auth.isFinishing }

        // Auth closing is the sign-in's end; the idle wait above can end on timeout, so this is
        // asserted.
        assertTrue(auth.isFinishing)
        assertEquals(EMAIL, auth.viewModel.localRepository.getEmailLogin())
        assertTrue(auth.viewModel.localRepository.accessToken.isNotEmpty())
    }

    @Test
    fun cancelledFacebookLoginLeavesTheSignInScreen() {
        // No Facebook account is set up, so no login result is queued.
        val auth = tapFacebook()
        // Lets the login answer be handled before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // No progress dialog may stay open after the login is abandoned.
        assertTrue(auth.supportFragmentManager.fragments.none { it is CustomProgressDialog })
        assertFalse(auth.isFinishing)
        assertTrue(auth.viewModel.localRepository.accessToken.isEmpty())
    }

    companion object {
        const val EMAIL = "fan@example.com"
        /**
         * The same token is given to the backend and to LoginManager; the backend must know the
         * token the app sends.
         */
        private const val TOKEN = "EAAfacebooktoken1"

        /** The device's Facebook account: Facebook knows its token, and the next login hands that token to the app. */
        fun facebookAccountOnDevice(backend: BackendServer) {
            backend.facebookUser(TOKEN, "fb-1", EMAIL)
            LoginManager.setNextResult(LoginResult(AccessToken(TOKEN)))
        }
    }
}
