/*
 * Wraps a view holder for image rows that reports each tap on its camera image, set up through
 * onClickedWithAvoidRapidAction, as the row's adapter position.
 */
package com.lanvirix.android.hiddencamera.ui.news.videos

import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class NewsVideoAdapter {

    class NewsArticleViewHolder(
        val binding: ItemImageBinding,
        val onItemClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootView) {

        init {
            binding.imgCamera.onClickedWithAvoidRapidAction {
                // The position is read when the tap happens, not when the row was bound.
                onItemClicked.invoke(adapterPosition)
            }
        }
    }
}
