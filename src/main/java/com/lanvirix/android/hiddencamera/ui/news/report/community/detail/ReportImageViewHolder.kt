/*
 * A holder that sizes its content frame once, at construction, as a square whose side is the
 * screen width minus twice the default spacing.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail

import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding
import com.lanvirix.android.hiddencamera.arch.extensions.getWidthScreen


class ReportImageViewHolder(
    private val binding: ActivityAuthBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Square image as wide as the screen minus the default margin on both sides
        val imageSize =
            (binding.root.context.getWidthScreen() - binding.root.context.resources.getDimension(R.dimen.space_default).times(2)).toInt()
        // For example, a 1080 px screen with 16 px spacing gives 1080 − 32 = 1048 px per side.
        // toInt drops any fraction.
        binding.contentFrame.layoutParams.height = imageSize
        binding.contentFrame.layoutParams.width = imageSize
    }
}
