package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The adapter needs only the app's resources, not the app's start.
@Config(application = Application::class)
class AdjustAdapterTest {

    @Test
    fun recordTakesEveryTapWhileAToolTappedAgainIsUnselected() {
        val events = mutableListOf<String>()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // Both callbacks append to one list, so the order of clicks and unselects is checked as
        // well.
        list.adapter = AdjustAdapter(Adjust.entries, { events += "click $it" }, { events += "unselect $it" })
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        // Each tap on its own row view: the rows' tap guard is per view.
        for (position in listOf(Adjust.RECORD.ordinal, Adjust.LIGHT.ordinal)) {
            // Each position gets its own row view, so the tap guard of one row does not hold back
            // the other.
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            row.performClick()
            // The 650 ms gap lets the second tap on the same row get through.
            Thread.sleep(650)
            row.performClick()
        }

        // RECORD (index 2) reports both taps as clicks. LIGHT (index 0) reports a click, then an
        // unselect on the second tap.
        assertEquals(listOf("click 2", "click 2", "click 0", "unselect 0"), events)
    }
}
