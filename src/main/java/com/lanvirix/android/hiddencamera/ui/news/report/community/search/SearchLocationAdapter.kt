/*
 * Adapter that inflates one ItemUserReviewBinding row per Location in the given list and forwards
 * a tapped row's adapter position to onItemClick, so the caller looks up the item by that
 * position.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.data.models.Location
import com.lanvirix.android.hiddencamera.databinding.ItemUserReviewBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseAdapter

class SearchLocationAdapter(
    private val locations: ArrayList<Location>,
    private val onItemClick: (Int) -> Unit
) : BaseAdapter<Location>(locations) {
    override fun getViewItemBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemUserReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getItemViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder {
        // The cast relies on getViewItemBinding always inflating ItemUserReviewBinding.
        return SearchLocationViewHolder(binding as ItemUserReviewBinding, onItemClick)
    }

    class SearchLocationViewHolder(val binding: ItemUserReviewBinding, val onItemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.rootView.onClickedWithAvoidRapidAction {
                // The position is read when the tap happens, so it matches the row's current place
                // even after the list has changed.
                onItemClick.invoke(absoluteAdapterPosition)
            }
        }
    }
}
