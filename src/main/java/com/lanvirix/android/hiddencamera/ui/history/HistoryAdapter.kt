/*
 * HistoryAdapter only wraps a view holder for image rows. A tap on the row's add-photo view sends
 * the GuideAdapter guide at the holder's current position to that adapter's onItemClicked.
 */
package com.lanvirix.android.hiddencamera.ui.history

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class HistoryAdapter {

    class HistoryItemViewHolder(adapter: GuideAdapter, val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.grAddPhoto.onClickedWithAvoidRapidAction {
                adapter.onItemClicked(adapter.guides[adapterPosition])
            }
        }

    }
}
