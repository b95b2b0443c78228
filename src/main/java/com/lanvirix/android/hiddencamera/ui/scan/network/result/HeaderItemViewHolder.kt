/*
 * RecyclerView holder for a header row, built on an ActivityAuthBinding whose root becomes the
 * item view.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.result

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding

class HeaderItemViewHolder(val binding: ActivityAuthBinding) : RecyclerView.ViewHolder(binding.rootView)
