package com.lanvirix.android.hiddencamera.ui.scan.network.result

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemAdjustBinding
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

/**
 * Row holder whose whole root view is clickable; taps are reported to the adapter's
 * onInstructionClicked with this holder, so the adapter can read its position.
 */
class DeviceItemViewHolder(adapter: GuideAdapter,val binding: ItemAdjustBinding) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        binding.rootView.onClickedWithAvoidRapidAction {
            adapter.onInstructionClicked.invoke(this@DeviceItemViewHolder)
        }
    }
}
