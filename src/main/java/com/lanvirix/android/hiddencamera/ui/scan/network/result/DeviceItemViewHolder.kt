package com.lanvirix.android.hiddencamera.ui.scan.network.result

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemAdjustBinding
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

/**
 * Row holder whose whole root view is clickable; taps are reported to the adapter's
 * onItemClicked with the device at this holder's position.
 */
class DeviceItemViewHolder(adapter: GuideAdapter,val binding: ItemAdjustBinding) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        binding.rootView.onClickedWithAvoidRapidAction {
            adapter.onItemClicked(adapter.guides[bindingAdapterPosition])
        }
    }
}
