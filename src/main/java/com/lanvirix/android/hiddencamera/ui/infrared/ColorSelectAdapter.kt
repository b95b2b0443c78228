/*
 * Shows a list of color swatches, tinting each from the pair's first value as a color resource id
 * and marking the selected row with a visible group. The pair's second value is never read here. A
 * tap passes through the rapid-click guard, moves selectedPosition, redraws the old and new rows,
 * and then hands the tapped position to onItemClick.
 */
package com.lanvirix.android.hiddencamera.ui.infrared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemColorLightBinding
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class ColorSelectAdapter(val list: List<Pair<Int, Any?>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first entry shows as selected until a tap moves it; setting it from
     * outside does not redraw rows by itself.
     */
    var selectedPosition = 0
    /**
     * Defaults to a no-op. It runs after selectedPosition has been updated, so the callback sees
     * the new selection.
     */
    var onItemClick: (Int) -> Unit = {}
    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemColorLightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ColorSelectViewHolder(it) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates ColorSelectViewHolder.
        with(holder as ColorSelectViewHolder) {
            val color = list[position].first
            binding.apply {
                with(viewColor) {
                    // The int must be a color resource id, not an ARGB value, because it is
                    // resolved through getColorStateList.
                    backgroundTintList = rootView.context.getColorStateList(color)
                }

                with(groupSelected) {
                    if (this@ColorSelectAdapter.selectedPosition == layoutPosition) {
                        makeViewVisible()
                    } else {
                        makeViewGone()
                    }
                }
            }
        }

    }

    /**
     * It is inner so the click handler can read and write the adapter's selectedPosition and call
     * its notify methods.
     */
    inner class ColorSelectViewHolder(val binding: ItemColorLightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.onClickedWithAvoidRapidAction {
                // The selection ring moves to the tapped swatch: the old and new rows are redrawn.
                val oldPosition = selectedPosition
                selectedPosition = layoutPosition
                // If the tapped row was already selected, both notifications target that same row.
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                onItemClick(layoutPosition)
            }
        }
    }
}
