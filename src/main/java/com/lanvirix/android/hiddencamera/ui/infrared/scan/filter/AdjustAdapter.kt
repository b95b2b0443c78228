/*
 * Shows the Adjust entries as a single-selection row of buttons and reports taps through two
 * callbacks. Each view holder passes its layout position to a click lambda built in
 * onCreateViewHolder. That lambda updates positionDefaultSelected and prePositionSelected, asks
 * RecyclerView to rebind the old and new rows, and then calls onItemClicked or onItemUnselected.
 * onBindViewHolder reads positionDefaultSelected to pick the tints, and uses fixed positions 2, 3
 * and 4 to lay out the record, filter and magnetic entries. Both index fields start at -1, so no
 * row is highlighted at first.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ItemAdjustBinding
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import kotlin.enums.EnumEntries
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class AdjustAdapter(
    val items: EnumEntries<Adjust>,
    val onItemClicked: (Int) -> Unit,
    val onItemUnselected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row that onBindViewHolder paints as selected; -1 highlights nothing.
     */
    var positionDefaultSelected: Int = -1
    /**
     * Row selected by the last click, used to redraw it and to spot a repeat tap; -1 after a
     * deselect.
     */
    var prePositionSelected: Int = -1

        override fun getItemCount(): Int = items.size

        class AdjustViewHolder(
            val binding: ItemAdjustBinding,
            val onItemClicked: (Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.onClickedWithAvoidRapidAction {
                    // Because items are the enum entries in order, this position equals the tapped
                    // Adjust ordinal, e.g. 4 for MAGNETIC.
                    onItemClicked.invoke(layoutPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AdjustViewHolder(
                ItemAdjustBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) { position ->
                // The RECORD item can be chosen again but never toggled off; tapping another
                // selected item again clears the selection and calls onItemUnselected.
                if (position == Adjust.RECORD.ordinal || position != prePositionSelected) {
                    // Example: with EXPOSURE (1) selected, tapping LIGHT (0) redraws rows 0 and 1
                    // and reports 0; tapping RECORD twice keeps it selected and reports 2 both
                    // times.
                    positionDefaultSelected = position
                    notifyItemChanged(position)
                    notifyItemChanged(prePositionSelected)
                    prePositionSelected = position
                    onItemClicked.invoke(position)
                } else {
                    // Example: tapping EXPOSURE (1) while it is selected lands here, clears both
                    // fields and reports 1 as unselected.
                    positionDefaultSelected = -1
                    // The old position is refreshed before prePositionSelected is overwritten.
                    notifyItemChanged(prePositionSelected)
                    prePositionSelected = -1
                    onItemUnselected.invoke(position)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val isSelected = positionDefaultSelected == position
            (holder as AdjustViewHolder).binding.apply {
                (tvAdjust as AppCompatTextView).text = holder.itemView.context.getString(item.nameAdjust)
                (imgIconAdjust as AppCompatImageView).setImageResource(item.iconAdjustRes)

                // Selected rows get a white circle with a black icon, others a translucent black
                // circle with a white icon.
                val backgroundTint =
                    if (isSelected) R.color.colorWhite else R.color.colorBlackAlpha36
                val iconTint = if (isSelected) R.color.colorBlack else R.color.colorWhite

                // The filter item uses a selector drawable instead of a tint
                if (holder.layoutPosition != 3) {
                    (imgIconAdjust as AppCompatImageView).imageTintList =
                        ContextCompat.getColorStateList(holder.itemView.context, iconTint)
                }else{
                    (imgIconAdjust as AppCompatImageView).imageTintList = null
                    // With the tint removed, the view's selected state alone picks the selector
                    // drawable's image.
                    imgIconAdjust.isSelected = isSelected
                }
                // The record item shows its icon in a separate view
                if (holder.layoutPosition == 2) {
                    (imgRecord as AppCompatImageView).setImageResource(item.iconAdjustRes)
                    imgIconAdjust.makeViewInvisible()
                    imgRecord.makeViewVisible()
                } else {
                    imgIconAdjust.makeViewVisible()
                    imgRecord.makeViewInvisible()
                }
                // The magnetic item is premium-only until purchased
                if (holder.layoutPosition == 4) {
                    // A null PaywallManager instance counts as not purchased, so the premium badge
                    // shows.
                    if (PaywallManager.getInstance()?.isPurchased == true) {
                        imgIconPremium.makeViewGone()
                    } else {
                        imgIconPremium.makeViewVisible()
                    }
                } else {
                    imgIconPremium.makeViewGone()
                }
                // Applied to every row, even the record row whose main icon was just hidden.
                imgIconAdjust.backgroundTintList =
                    ContextCompat.getColorStateList(holder.itemView.context, backgroundTint)

            }
        }
}
