/*
 * Displays strings through ListAdapter and reports each tap on a row's imgDelete view as that
 * row's adapter position. Holders call a lambda that reads onEnablePermissionClicked at tap time,
 * so the callback can be set after rows exist.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class PermissionReminderAdapter : ListAdapter<String, PermissionReminderAdapter.PermissionViewHolder>(PermissionDiffCallback()) {

    var onEnablePermissionClicked: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        return PermissionViewHolder(
            binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context)),
            onEnablePermissionClicked = { onEnablePermissionClicked?.invoke(it) },
        )
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {}

    class PermissionViewHolder(
        val binding: ItemImageBinding,
        val onEnablePermissionClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDelete.onClickedWithAvoidRapidAction {
                // The position is read at tap time, so it follows later list changes; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                onEnablePermissionClicked(bindingAdapterPosition)
            }
        }

    }

    private class PermissionDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Strings carry no separate id, so an edited string counts as one removal plus one
         * insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
