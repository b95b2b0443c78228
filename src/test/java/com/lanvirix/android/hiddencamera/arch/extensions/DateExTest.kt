package com.lanvirix.android.hiddencamera.arch.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateExTest {

    @Test
    fun referralCodeComesOnlyFromTheLinksCodeParameter() {
        // The code is the value of the code query parameter.
        assertEquals("AB12", getReferralCode("https://invite.example/share?code=AB12"))
        assertNull(getReferralCode("https://invite.example/share"))
        // The literal text "null" is treated as no link.
        assertNull(getReferralCode("null"))
    }

    @Test
    fun trialRunsUntilItsEndDateAndIsStoredInOneForm() {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86_400_000L
        // The two dates use different formats, so expiredDayToDateTime must accept both the full
        // timestamp and a bare date.
        val future = (System.currentTimeMillis() + day).convertTimeLongToString("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val past = (System.currentTimeMillis() - day).convertTimeLongToString("yyyy-MM-dd")

        assertTrue(isUserTrialWithEndDate(expiredDayToDateTime(future)))
        assertFalse(isUserTrialWithEndDate(expiredDayToDateTime(past)))
        // A missing end date means no trial.
        assertFalse(isUserTrialWithEndDate(null))
    }
}
