package com.lanvirix.android.hiddencamera.ui.scan

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until check holds (discovery, Room and HTTP answer on their own threads). */
fun waitFor(check: () -> Boolean) {
    // 10 s wall-clock deadline. The 20 ms sleep lets the other threads progress between looper
    // drains.
    val end = System.currentTimeMillis() + 10_000
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // Checked again after the loop, so a timeout fails here instead of returning silently.
    assertTrue(check())
}

/** Main with the Scan tab open on the given inner tab (0 Wi-Fi, 1 Bluetooth, 2 magnetic); the app asks for location a second after start. */
fun openScanTab(tab: Int): ScanFragment {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Two seconds of looper time carries past the one-second location request before the tab is
    // switched.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    val scan = main.supportFragmentManager.fragments.filterIsInstance<ScanContainerFragment>().first().scanFragment
    scan.binding.viewPager.currentItem = tab
    shadowOf(Looper.getMainLooper()).idle()
    return scan
}

/**
 * Searches direct children, then one level below; deeper fragments are not found. firstNotNullOf
 * throws if nothing matches.
 */
inline fun <reified T : Fragment> Fragment.child(): T =
    childFragmentManager.fragments.firstNotNullOf { it as? T ?: it.childFragmentManager.fragments.firstOrNull { c -> c is T } as T? }
