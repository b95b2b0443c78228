/*
 * Lists filter choices as title rows, a premium title row and selectable filter rows, and reports
 * the position of a tapped filter row. getItemViewType turns each FilterItem's type into view type
 * 0, 1 or 2, and onCreateViewHolder maps that number to a holder class; only FilterViewHolder gets
 * a click handler. A click moves positionDefaultSelected and prePositionSelected to the tapped
 * row, rebinds the old and new rows, and then calls onItemClicked. onBindViewHolder fills labels
 * from nameRes and colors only the filter row at positionDefaultSelected as selected.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ItemFilterBinding
import com.lanvirix.android.hiddencamera.databinding.ItemFilterTitlePremiumBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class FilterAdapter(
    val items: List<FilterItem>,
    val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both start at 0, so row 0 is treated as selected before any click.
     */
    var positionDefaultSelected: Int = 0
    var prePositionSelected: Int = 0

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            FilterType.TITLE -> 0
            FilterType.TITLE_PREMIUM -> 1
            FilterType.ITEM -> 2
        }
    }
    class TitleViewHolder(
        val binding: ItemFilterBinding
    ) : RecyclerView.ViewHolder(binding.root)
    class TitlePremiumViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)
    class FilterViewHolder(
        val binding: ItemFilterBinding,
        val onItemClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClickedWithAvoidRapidAction {
                onItemClicked.invoke(layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TitleViewHolder(
                    ItemFilterBinding.inflateTitle(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            1 -> {
                // Only the inflated root is kept, and onBindViewHolder binds nothing to this row.
                TitlePremiumViewHolder(
                    ItemFilterTitlePremiumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
            2 -> {
                FilterViewHolder(
                    ItemFilterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) { position ->
                    // Tapping the current item again applies it again; prePositionSelected then
                    // holds the selection, so a revert knows which row to redraw.
                    positionDefaultSelected = position
                    notifyItemChanged(position)
                    // Redraws the previously selected row in unselected colors; it must run before
                    // prePositionSelected is overwritten below.
                    notifyItemChanged(prePositionSelected)
                    prePositionSelected = position
                    onItemClicked.invoke(position)
                }
            }
            else -> {
                // Unknown view types fall back to a title row.
                TitleViewHolder(
                    ItemFilterBinding.inflateTitle(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TitleViewHolder) {
            holder.binding.tvFilter.text = holder.itemView.context.getString(item.nameRes)
        } else if (holder is TitlePremiumViewHolder) {
        } else if (holder is FilterViewHolder) {
            // Example: after tapping row 5, only row 5 binds with a white background and black
            // text; every other filter row gets translucent black with white text.
            val isSelected = positionDefaultSelected == position
            holder.binding.apply {
                tvFilter.text = holder.itemView.context.getString(item.nameRes)
                val background = if (isSelected) R.color.colorWhite else R.color.colorBlackAlpha60
                val text = if (isSelected) R.color.colorBlack else R.color.colorWhite

                // The tint goes on the row root, while the text color is set on the label itself.
                root.backgroundTintList =
                    ContextCompat.getColorStateList(holder.itemView.context, background)
                tvFilter.setTextColor(holder.itemView.context.getColor(text))
            }
        }
    }
}
