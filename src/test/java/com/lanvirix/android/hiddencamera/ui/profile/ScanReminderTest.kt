package com.lanvirix.android.hiddencamera.ui.profile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.lanvirix.android.hiddencamera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanReminderTest {

    // The device calendar: one upcoming stay, one other event and one without a title.
    class Calendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART)).apply {
                addRow(arrayOf(1L, "Hotel check-in", System.currentTimeMillis() + 7_200_000))
                addRow(arrayOf(2L, "Dentist", System.currentTimeMillis() + 9_000_000))
                addRow(arrayOf(3L, null, System.currentTimeMillis() + 10_800_000))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun grantingCalendarAccessWithAStaySchedulesOneReminder() {
        Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.POST_NOTIFICATIONS)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        Thread.sleep(650)
        profile.findViewById<View>(R.id.viewReminder).performClick()
        val work = WorkManager.getInstance(app)
        val end = System.currentTimeMillis() + 10_000
        while (work.getWorkInfosByTag(ProfileFragment.REDIRECT_TIMEOUT_WORK_TAG).get().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertEquals(1, work.getWorkInfosByTag(ProfileFragment.REDIRECT_TIMEOUT_WORK_TAG).get().size)
        assertEquals(profile.getString(R.string.reminder_status_on), profile.findViewById<TextView>(R.id.tvReminderStatus).text.toString())
    }

    @Test
    fun withoutCalendarAccessTheSheetListsItAndAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        Thread.sleep(650)
        profile.findViewById<View>(R.id.viewReminder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val sheet = all(profile.supportFragmentManager.fragments).filterIsInstance<RequestCalendarPermissionDialogFragment>().single()
        val row = sheet.requireView().findViewById<RecyclerView>(R.id.rcvPermission).getChildAt(0)
        assertEquals(profile.getString(R.string.reminder_calendar_title), row.findViewById<TextView>(R.id.tvPermissionTitle).text.toString())
        Thread.sleep(650)
        row.findViewById<View>(R.id.tvEnable).performClick()

        val request = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    }
}
