package com.lanvirix.android.hiddencamera.ui.infrared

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
class ColorSelectAdapterTest {

    @Test
    fun tappingASwatchMovesTheSelectionRingToIt() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // Three swatches; the test taps the last one.
        list.adapter = ColorSelectAdapter(listOf(R.color.colorRed to null, R.color.colorGreenLight to null, R.color.colorGreyLight to null))
        layOut(list)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Lays out again so the rows are bound again after the selection changes.
        layOut(list)

        val ringShown = (0..2).map {
            (list.findViewHolderForAdapterPosition(it) as ColorSelectAdapter.ColorSelectViewHolder)
                .binding.groupSelected.visibility == View.VISIBLE
        }
        // Only the tapped row shows the ring.
        assertEquals(listOf(false, false, true), ringShown)
    }

    /**
     * An exact 1080 × 1920 box is large enough for all three rows to get view holders.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }
}
