package com.lanvirix.android.hiddencamera.ui.news.videos

import androidx.fragment.app.onClickedWithAvoidRapidAction
import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding

class NewsVideoAdapter {

    class NewsArticleViewHolder(
        val binding: ItemImageBinding,
        val onItemClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootView) {

        init {
            // The position is read when the click happens, not when the holder is bound, so the
            // callback gets the item's current place in the list.
            binding.imgCamera.onClickedWithAvoidRapidAction {
                onItemClicked.invoke(adapterPosition)
            }
        }
    }
}
