/*
 * A list row holder that sends taps on the whole item and on its image to the same callback, with
 * the row's position.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community

import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.databinding.ItemGuideBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class CommunityViewHolder(
    val binding: ItemGuideBinding, private val onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.onClickedWithAvoidRapidAction {
            // layoutPosition is read when the tap happens, not at bind time, so the index matches
            // the row's current place in the layout.
            onItemClick(layoutPosition)
        }
        binding.imgGuide.onClickedWithAvoidRapidAction {
            onItemClick(layoutPosition)
        }
    }
}
