package com.lanvirix.android.hiddencamera.data.tracking.base

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationEvent
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationParam
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationTrackingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseTrackingServiceTest {

    /**
     * Checks how parameter values reach the analytics event.
     */
    @Test
    fun eventReachesAnalyticsWithItsParams() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val service = AuthenticationTrackingService(analytics)

        service.trackEvent(
            AuthenticationEvent.EMAIL_FAILED,
            mapOf(
                AuthenticationParam.USER_TYPE to UserTypeParam.FREE.paramName,
                AuthenticationParam.DURATION to 1200L,
                AuthenticationParam.ERROR_MESSAGE to null,
            )
        )

        // The newest logged event is the one just tracked.
        val event = analytics.loggedEvents.last()
        assertEquals(AuthenticationEvent.EMAIL_FAILED.eventName, event.name)
        assertEquals("free", event.params.getString(AuthenticationParam.USER_TYPE.paramName))
        assertEquals(1200L, event.params.getLong(AuthenticationParam.DURATION.paramName))
        // The null parameter was dropped, not stored as an empty value.
        assertFalse(event.params.containsKey(AuthenticationParam.ERROR_MESSAGE.paramName))
    }
}
