package com.lanvirix.android.hiddencamera.ui.news.report.community.search

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemUserReviewBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

/**
 * The rows are served by ReportAdapter (kind 3) over the caller's list; only the holder lives here.
 */
class SearchLocationAdapter {
    class SearchLocationViewHolder(val binding: ItemUserReviewBinding, val onItemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.rootView.onClickedWithAvoidRapidAction {
                // The position is read at click time, so it matches the list as it is then rather
                // than when the holder was built.
                onItemClick.invoke(absoluteAdapterPosition)
            }
        }
    }
}
