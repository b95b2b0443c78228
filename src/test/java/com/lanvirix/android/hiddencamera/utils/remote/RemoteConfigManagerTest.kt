package com.lanvirix.android.hiddencamera.utils.remote

import android.app.Application
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigManagerTest {

    @After
    fun tearDown() {
        // The setting is process-wide, so a template name set by one test would otherwise reach
        // the next.
        System.clearProperty(FirebaseRemoteConfig.TEMPLATE_SETTING)
    }

    private fun fetch(): RemoteConfigManager {
        val manager = RemoteConfigManager.getInstance()
        var done = false
        manager.fetchAndActivate { done = true }
        // Drains the main looper's queue; the fetch must have completed by then.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
        return manager
    }

    @Test
    fun templateValuesAreReadAsConfigModelsAfterFetch() {
        val manager = fetch()

        assertEquals(true, manager.placementConfig?.placements?.onboarding)
        assertEquals(1, manager.paywallConfig?.activePaywall)
        assertEquals("lanvirix.hiddencamera.year", manager.paywallConfig?.items?.get("2")?.products?.first()?.productId)
        assertEquals(true, manager.read<Boolean>(ConfigParam.RATING_CONFIG))
    }

    @Test
    fun withoutTemplateTheFallbacksHold() {
        // A template resource that does not exist, so no value is fetched.
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_SETTING, "no_such_template.json")
        val manager = fetch()

        assertNull(manager.placementConfig)
        assertNull(manager.paywallConfig)
        assertEquals(0, manager.read<Int>(ConfigParam.ONBOARDING_CODE_CONFIG))
    }
}
