package com.lanvirix.android.hiddencamera.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.idleUntil
import com.lanvirix.android.hiddencamera.tap
import com.lanvirix.android.hiddencamera.ui.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * No application is set in Config, so the app's own Application and its start-up run here.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * One server per test instance; setUp starts it.
     */
    private val server = BackendServer()
    private val email = "traveller@example.com"

    @Before
    fun setUp() {
        server.start().useAsSettings()
    }

    @After
    fun tearDown() = server.stop()

    // Profile's sign-in row (the account line once signed in) opens the auth screen for a result;
    // its answer goes back to Profile.
    private fun throughAuth(profile: Activity, row: Int, actions: (AuthActivity) -> Unit) {
        tap(profile.findViewById(row))
        // Profile must have asked for AuthActivity; the same request intent is used to build it,
        // so its extras reach auth.
        val request = shadowOf(profile).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, request.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, request).setup().get()
        actions(auth)
        // Auth finishes once the flow ends; its result code and data are then handed back to
        // Profile.
        idleUntil { auth.isFinishing }
        shadowOf(profile).receiveResult(request, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        // Runs Profile's result handling before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Asks for a code, then types the given one (the mailed code when null) on the code screen.
    private fun enterCode(auth: AuthActivity, code: String? = null): OTPFragment {
        auth.findViewById<EditText>(R.id.edtMail).setText(email)
        tap(auth.findViewById(R.id.btnContinue))
        var otp: OTPFragment? = null
        // The code screen arrives by a fragment transaction, so the wait lasts until the fragment
        // exists and has a view.
        idleUntil { auth.supportFragmentManager.fragments.filterIsInstance<OTPFragment>().firstOrNull()?.also { otp = it }?.view != null }
        // The default is the newest code the server mailed to this address.
        otp!!.binding.edtOTP.setText(code ?: server.mailedCodes(email).last())
        tap(otp!!.binding.btnContinue)
        return otp!!
    }

    private fun profile() = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    @Test
    fun emailSignInStoresTheTokenAndProfileShowsTheAddress() {
        val profile = profile()
        var auth: AuthActivity? = null
        throughAuth(profile, R.id.viewSignIn) { auth = it; enterCode(it) }
        // An empty string, not null, stands for no token.
        assertTrue(auth!!.viewModel.localRepository.accessToken.isNotEmpty())
        assertEquals(email, auth!!.viewModel.localRepository.getEmailLogin())
        assertEquals(profile.getString(R.string.your_account, email), profile.findViewById<TextView>(R.id.tvtYourAccount).text.toString())
    }

    @Test
    fun wrongCodeShowsTheErrorAndStoresNothing() {
        // Started with an empty intent, not for a result, since only the code screen is checked.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, Intent()).setup().get()
        val otp = enterCode(auth, "000000")
        // The error shows after the server answers, so it is waited for.
        idleUntil { otp.binding.tvInvalidCode.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, otp.binding.tvInvalidCode.visibility)
        assertEquals("", auth.viewModel.localRepository.accessToken)
        // Auth stays open so the user can retry.
        assertEquals(false, auth.isFinishing)
    }

    @Test
    fun deletingTheAccountClearsTheTokensAndProfileShowsSignedOut() {
        val profile = profile()
        // Signs in first, so the account line is shown and opens auth again.
        throughAuth(profile, R.id.viewSignIn) { enterCode(it) }
        var auth: AuthActivity? = null
        throughAuth(profile, R.id.tvtYourAccount) { auth = it; tap(it.findViewById(R.id.btnDeleteAccount)) }
        // Deleting the account still returns RESULT_CANCELED to Profile.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth!!).resultCode)
        assertEquals("", auth!!.viewModel.localRepository.accessToken)
        assertEquals("", auth!!.viewModel.localRepository.refreshToken)
        // Profile is back to the signed-out layout: sign-in row shown, account line hidden.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.grSignIn).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.tvtYourAccount).visibility)
    }
}
