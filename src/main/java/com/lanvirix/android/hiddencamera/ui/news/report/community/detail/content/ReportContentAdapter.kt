/*
 * Shows a single-choice list of text rows in which one row is checked, tinted with the primary
 * colour, and reported through a callback when tapped. The adapter keeps the checked position and
 * the previously checked one. A tap from a holder updates both, asks RecyclerView to rebind the
 * two affected rows, and then calls onItemClicked. Binding reads the checked position to pick the
 * icon and text colour. Row 0 is checked until the first tap, and the last row hides its divider.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ItemReportContentBinding
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class ReportContentAdapter(
    private val contents: List<String>,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The checked row, read in onBindViewHolder; it starts at 0, so the first row shows as checked
     * before any tap.
     */
    private var positionDefaultSelected: Int = 0
    /**
     * The row checked before the latest tap, kept so its check can be cleared; e.g. tapping row 3
     * while row 0 is checked redraws rows 3 and 0, after which this becomes 3.
     */
    private var prePositionSelected: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemReportContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The list size is passed in so each holder can tell whether it is bound to the last row.
        // A tap moves the check to the tapped row, redraws both rows, then reports the position.
        return ReportContentViewHolder(
            binding, { position ->
                positionDefaultSelected = position
                notifyItemChanged(position)
                notifyItemChanged(prePositionSelected)
                prePositionSelected = position
                onItemClicked(position)
            }, contents.size
        )
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = contents[position]
        // With positionDefaultSelected = 2, only the row at position 2 gets the checked icon and
        // primary colour, and every other row gets the unchecked look.
        val isSelected = position == positionDefaultSelected
        (holder as ReportContentViewHolder).bindData(content, isSelected)
    }

    class ReportContentViewHolder(
        private val binding: ItemReportContentBinding,
        private val onPositionSelected: (position: Int) -> Unit,
        private val size: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.onClickedWithAvoidRapidAction {
                // Passes the holder's current layout position, so the adapter's selection indexes
                // the same list as onBindViewHolder.
                onPositionSelected.invoke(layoutPosition)
            }
        }

        fun bindData(content: String, isSelected: Boolean) {
            binding.apply {
                tvContent.text = content
                val iconSelected = if (isSelected) R.drawable.ic_checked else R.drawable.ic_uncheck
                val colorId =
                    if (isSelected) R.color.colorPrimary else R.color.colorTextDefault
                imgSelected.setImageResource(iconSelected)
                tvContent.setTextColor(itemView.context.getColor(colorId))
                // The last item has no divider line
                if (layoutPosition == size - 1) {
                    viewLine.makeViewGone()
                } else {
                    viewLine.makeViewVisible()
                }
            }
        }
    }

}
