package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.camerarecorder.egl.filter.GlFilterGroup
import com.daasuu.camerarecorder.egl.filter.GlSolarizeFilter
import com.lanvirix.android.hiddencamera.idleUntil
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.Adjust
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterTypeKt.itemFilters
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseContentFragment
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseDialogFragment
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.main.MainTab
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class InfraredScanTest {

    /**
     * Started when the class is built, so it is already running before setUp.
     */
    private val server = BackendServer().start()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server.useAsSettings()
        // Set in every test so that none starts as premium.
        PaywallManager.getInstance().isPurchased = false
        RemoteConfigManager.getInstance()?.fetchAndActivate {}
        // The tutorial video was seen on an earlier open, so the camera starts with the tab.
        prefs().edit().putBoolean("KEY_FIRST_SHOW_INFRARED_GUILD", false).apply()
        // Runs the posted config and preference work before the tab opens.
        idle()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The package name followed by "_preferences" is the file that the default shared preferences
     * use.
     */
    private fun prefs() =
        app.getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openInfraredTab(cameraGranted: Boolean = true): InfraredScanFragment {
        // The grant has to be in place before MainActivity is built. The no-permission test skips
        // it.
        if (cameraGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching the pager creates the infrared page only after the idle below.
        main.binding.viewPager.currentItem = MainTab.INFRARED.ordinal
        idle()
        return (main.getBaseFragmentWithPosition(MainTab.INFRARED.ordinal) as InfraredContainerFragment)
            .infraredScanFragment
    }

    private fun click(list: RecyclerView, position: Int) {
        // Lays the list out first so the row at the position has a view holder to click.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun pickingAFilterSetsItsShaderOnTheRecorder() {
        val fragment = openInfraredTab()
        // Opens the filter tool first; the filter list is then tapped at row 1.
        click(fragment.binding.rcvAdjust, Adjust.FILTER.ordinal)
        click(fragment.binding.recyclerViewFilter, 1)

        val group = fragment.gpuCameraRecorder!!.filter as GlFilterGroup
        // The recorder holds the exact filter object from itemFilters at index 0, not a copy.
        assertSame(itemFilters[1].filter, group.filters[0])
    }

    @Test
    fun exposureChangesTheFiltersThreshold() {
        val fragment = openInfraredTab()
        click(fragment.binding.rcvAdjust, Adjust.EXPOSURE.ordinal)
        val slider = fragment.binding.slider
        // At 200 px wide, x = 150 is three quarters of the bar.
        slider.layout(0, 0, 200, 40)

        // Three quarters of the centre-mode bar is +50 of -100..100: threshold (1 + 25) / 53.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 20f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150f, 20f, 0))

        val group = fragment.gpuCameraRecorder!!.filter as GlFilterGroup
        // The solarize filter is the last one in the group.
        assertEquals(26f / 53f, (group.filters.last() as GlSolarizeFilter).threshold, 1e-6f)
    }

    @Test
    fun withoutCameraPermissionTheCameraWaitsAndAccessIsAsked() {
        // With no grant, no recorder is made and the permission group is shown.
        val fragment = openInfraredTab(cameraGranted = false)
        assertNull(fragment.gpuCameraRecorder)
        assertEquals(View.VISIBLE, fragment.binding.grPermission.visibility)

        fragment.binding.btnContinue.performClick()
        idle()

        assertEquals(
            listOf(Manifest.permission.CAMERA),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList()
        )
        // The request is never answered, so the camera still does not start.
        assertNull(fragment.gpuCameraRecorder)
    }

    @Test
    fun howToUseListsTheServersContentAndContinueCloses() {
        // Seeded before the tab opens, so the dialog's first load finds this item.
        server.seed("""{"infraredGuidances": [{"type": "infrared", "title": "Dim the lights", "description": "Lenses glint in the dark", "position": 1}]}""")
        val fragment = openInfraredTab()
        fragment.binding.tvHowToUse.performClick()
        idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<HowToUseDialogFragment>().single()
        // The dialog holds one page for each type; only the infrared page is checked.
        val page = dialog.childFragmentManager.fragments.filterIsInstance<HowToUseContentFragment>()
            .first { it.arguments?.getString("type") == "infrared" }
        // The items arrive later than one idle, so this polls until they are there.
        idleUntil { page.items.isNotEmpty() }

        assertEquals(listOf("Dim the lights"), page.items.map { it.title })

        page.binding.btnContinue.performClick()
        idle()
        // Continue removes the dialog from the fragment manager.
        assertNull(fragment.childFragmentManager.fragments.filterIsInstance<HowToUseDialogFragment>().singleOrNull())
    }

    @Test
    fun theInfraredLimitBlocksAScanPastIt() {
        // The config template allows three free infrared scans a day; three are used.
        prefs().edit().putInt("KEY_LIMIT_SCAN_INFRARED", 3).apply()
        val fragment = openInfraredTab()

        // The blocked scan never creates a recorder and shows the limit dialog instead.
        assertNull(fragment.gpuCameraRecorder)
        assertNotNull(fragment.childFragmentManager.fragments.filterIsInstance<LimitScanDialogFragment>().singleOrNull())
    }
}
