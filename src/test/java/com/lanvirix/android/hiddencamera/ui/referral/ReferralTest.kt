package com.lanvirix.android.hiddencamera.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.SingletonCImpl
import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.data.RemoteDataSource
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.network.request.OTPRequest
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.idleUntil
import com.lanvirix.android.hiddencamera.tap
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own stub server, stopped in
     * tearDown.
     */
    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start().useAsSettings()
        // These singletons outlive a test in the same process, and the invite tests set both to
        // true, so they are reset first.
        PaywallManager.getInstance().isPurchased = false
        PaywallStatusLiveData.getInstance().value = false
    }

    @After
    fun tearDown() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Hilt's generated singleton component, reached through the application.
     */
    private val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl
    private val localRepository get() = component.localRepository()
    private val repository get() = NetworkRepository(RemoteDataSource(component.provideApiProvider.get()))

    /**
     * Expects exactly one emission and that it is a Success. An empty flow, two results or an
     * error fails the test with an exception.
     */
    private fun <T> Flow<FlowResult<T>>.value(): T = runBlocking { (toList().single() as FlowResult.Success).value }

    // Signs in with an e-mail code on this device and keeps the tokens as the auth screens do.
    private fun signIn(email: String, device: String) {
        // Each user gets a distinct ANDROID_ID, so the server sees two devices; the refusal test
        // depends on this.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        repository.login(AuthRequest(email = email)).value()
        // Uses the most recent mailed code. The verify token is stored first, then the loginOTP
        // token overwrites it.
        localRepository.accessToken = repository.verifyOTP(OTPRequest(email, server.mailedCodes(email).last())).value().data?.accessToken
        localRepository.accessToken = repository.loginOTP().value().data!!.accessToken
    }

    private fun openReferral(): ReferralFragment {
        val activity = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frContainer) as ReferralFragment
        // Waits for the rewards and a count containing a digit, so callers see loaded data rather
        // than the initial empty state.
        idleUntil { fragment.itemsReward.isNotEmpty() && fragment.binding.tvNumberReferral.text.any { it.isDigit() } }
        return fragment
    }

    // The row as drawn after the list's next layout pass.
    private fun claimButton(fragment: ReferralFragment, row: Int): TextView {
        // findViewHolderForAdapterPosition returns null until the list has laid out, and the cast
        // would then throw. Idling first lets the layout pass run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (fragment.binding.rcvReferralReward.findViewHolderForAdapterPosition(row) as ReferralRewardAdapter.ReferralRewardViewHolder).binding.tvClaim
    }

    private fun enterCode(host: FragmentActivity, code: String): ReferralCodeDialogFragment {
        val dialog = ReferralCodeDialogFragment()
        dialog.show(host.supportFragmentManager, null)
        // Drains the looper so the dialog's view and binding exist before the code is entered.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.edtCode.setText(code)
        tap(dialog.binding.btnClaim)
        return dialog
    }

    // A shares the invite link from the referral screen; the code is read back from the shared text.
    private fun sharedCode(): String {
        signIn("a@example.com", "device-a")
        val screenA = openReferral()
        tap(screenA.binding.viewInviteNow)
        var chooser: Intent? = null
        idleUntil { shadowOf(screenA.requireActivity()).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the share intent in EXTRA_INTENT. The code is the text after "code=",
        // e.g. "...share?code=FRIEND7" gives "FRIEND7".
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter("code=")
    }

    // B enters A's code on the referral screen. Returns B's screen and the code.
    private fun inviteAccepted(): Pair<ReferralFragment, String> {
        val code = sharedCode()
        signIn("b@example.com", "device-b")
        val screenB = openReferral()
        enterCode(screenB.requireActivity(), code)
        // The unlock time is stored only after the acceptance completes, so it marks that B's
        // claim finished.
        idleUntil { localRepository.getReferralUnlockTime() != null }
        return screenB to code
    }

    @Test
    fun acceptedInviteCodeGivesTheInviteeATrialAndTheInviterAReward() {
        inviteAccepted()
        val trialEnd = repository.getUserInfo().value().data!!.trialEndDate
        // The local unlock time must equal the server's trial end converted by
        // expiredDayToDateTime.
        assertEquals(trialEnd.expiredDayToDateTime(), localRepository.getReferralUnlockTime())
        assertEquals(UserTypeParam.TRIAL.paramName, localRepository.getUserType())
        assertTrue(PaywallManager.getInstance().isPurchased)
        assertEquals(true, PaywallStatusLiveData.getInstance().value)

        // Switching back to A replaces the device id and the tokens in the shared local
        // repository.
        signIn("a@example.com", "device-a")
        val screenA = openReferral()
        // Row 0 is the reward from B's acceptance.
        assertTrue(claimButton(screenA, 0).isEnabled)
        assertEquals(app.getString(R.string.claim_now), claimButton(screenA, 0).text)
    }

    @Test
    fun theSameCodeTwiceOnOneDeviceIsRefusedWithTheServersMessage() {
        val (screenB, code) = inviteAccepted()
        val again = enterCode(screenB.requireActivity(), code)
        idleUntil { again.binding.tvInvalidCode.visibility == View.VISIBLE }
        // The snackbar's text view uses the Material library's id.
        val snackbar = screenB.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The server's message is shown verbatim.
        assertEquals("A referral code was already accepted on this device", snackbar.text.toString())
    }

    @Test
    fun claimingARewardMarksItClaimedInTheList() {
        inviteAccepted()
        signIn("a@example.com", "device-a")
        val screenA = openReferral()
        tap(claimButton(screenA, 0))
        // The claim dialog is hosted by the referral fragment's own child manager.
        val dialog = screenA.childFragmentManager.fragments.filterIsInstance<ReferralClaimRewardDialogFragment>().single()
        tap(dialog.binding.btnRemoveLimit)
        idleUntil { screenA.itemsReward[0].isClaimed == true }
        assertEquals(app.getString(R.string.claimed), claimButton(screenA, 0).text)
    }

    @Test
    fun aLinkOpenedSignedOutBringsTheTrialInOnceSignInAcceptedIt() {
        val code = sharedCode()
        localRepository.accessToken = ""
        val link = Intent(app, ReferralActivity::class.java).putExtra("has_referral_code", true).putExtra("referral_code", code)
        val activity = Robolectric.buildActivity(ReferralActivity::class.java, link).setup().get()
        tap(activity.findViewById(R.id.btnLogin))
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(code, login.getStringExtra("referral_code"))
        // The sign-in screen signs B in and accepts the code for this device.
        signIn("b@example.com", "device-b")
        repository.referralCodeAccepts(code, "device-b").value()
        // The sign-in result is delivered by hand; RESULT_OK must lead the referral screen to
        // finish with the trial applied.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null)
        idleUntil { activity.isFinishing }
        assertEquals(repository.getUserInfo().value().data!!.trialEndDate.expiredDayToDateTime(), localRepository.getReferralUnlockTime())
        assertTrue(PaywallManager.getInstance().isPurchased)
    }
}
