/*
 * Wraps an item binding in a view holder whose root view, when clicked, reports the holder's
 * adapter position to a caller-supplied callback.
 */
package com.lanvirix.android.hiddencamera.ui.news.articles

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemGuideBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class NewsArticleAdapter {

    class NewsArticleViewHolder(
        val binding: ItemGuideBinding,
        val onItemClicked: (Int) -> Unit,
    ): RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.rootView.onClickedWithAvoidRapidAction {
                // The position is read at click time, so it stays current after list changes; it
                // is RecyclerView.NO_POSITION (-1) when the holder is unbound.
                onItemClicked(absoluteAdapterPosition)
            }
        }
    }
}
