/*
 * Shows an expandable list of how-to-use entries, where tapping an entry's row opens or closes it.
 * The open or closed state lives in each item's isSelected flag, not in the views. A tap flips
 * that flag in the shared items list and rebinds only that row. onBindViewHolder then reads the
 * flag and shows, under the title, either a description text or a nested list of sub-entries fed
 * through the holder's own HowToUseContentAdapter. Because binding always reads the item, a
 * recycled row shows the state of whatever item it is bound to.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.InfraredHowToUse
import com.lanvirix.android.hiddencamera.databinding.ItemGuideBinding
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class HowToUseAdapter(val items: List<InfraredHowToUse>) :
    RecyclerView.Adapter<HowToUseAdapter.HowToUseViewHolder>() {
    class HowToUseViewHolder(
        val binding: ItemGuideBinding,
        val onItemClicked: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one nested adapter for its whole life; every bind of an open entry with
         * no description replaces that adapter's contents.
         */
        val adapter = HowToUseContentAdapter()

        init {
            binding.root.onClickedWithAvoidRapidAction {
                // The position is read when the tap happens, not when the holder is created, so
                // the callback reaches the item the holder is bound to at that moment.
                onItemClicked(absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToUseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_content_how_to_use, parent, false)
        // missingId follows the lookup in progress, so a failure names the right view; for
        // example, if rcvDescription is found but tvDescription is not, the message names
        // tvDescription.
        var missingId = R.id.rcvDescription
        val rcvDescription = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvDescription)
        if (rcvDescription != null) {
            missingId = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDescription)
            if (tvDescription != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                if (tvTitle != null) {
                    val binding = ItemGuideBinding(view as ConstraintLayout, rcvDescription, tvDescription, tvTitle, 5)
                    return HowToUseViewHolder(binding) { position ->
                        // Only the tapped item opens or closes; the others keep their state.
                        items[position].isSelected = !items[position].isSelected
                        // Rebinds only this row, so onBindViewHolder redraws it with the flipped
                        // flag.
                        notifyItemChanged(position)
                    }
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: HowToUseViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            val tvSubTitleGuide = this.tvSubTitleGuide as AppCompatTextView
            val imgGuide = this.imgGuide as RecyclerView
            val tvTitleGuide = this.tvTitleGuide as AppCompatTextView
            // An open entry shows the text or the nested list, never both: a non-empty description
            // wins, and otherwise the sub-items are shown, as an empty list when they are null.
            when {
                item.isSelected -> {
                    if (!item.description.isNullOrEmpty()) {
                        tvSubTitleGuide.makeViewVisible()
                        imgGuide.makeViewGone()
                        tvSubTitleGuide.text = item.description
                    } else {
                        tvSubTitleGuide.makeViewGone()
                        imgGuide.makeViewVisible()
                        with(imgGuide) {
                            // The adapter is attached on every bind because the same holder may
                            // earlier have shown a collapsed or text-only item.
                            adapter = holder.adapter
                            holder.adapter.submitList(item.subItems ?: emptyList())
                        }
                    }
                    // The right drawable marks the state, drop-up when open and drop-down when
                    // closed; the left premium icon appears only when hasIcon is exactly true, so
                    // null counts as false.
                    root.context.getDrawable(R.drawable.ic_drop_up).also { drawableIcon ->
                        tvTitleGuide.text = item.title
                        tvTitleGuide.setCompoundDrawablesWithIntrinsicBounds(
                            if (item.hasIcon == true)
                                root.context.getDrawable(R.drawable.ic_content_premium)
                            else null,
                            null,
                            drawableIcon,
                            null
                        )
                    }
                }
                else -> {
                    // A closed entry hides both the text and the nested list, which leaves only
                    // the title row.
                    tvSubTitleGuide.makeViewGone()
                    imgGuide.makeViewGone()
                    root.context.getDrawable(R.drawable.ic_drop_down).also { drawableIcon ->
                        tvTitleGuide.text = item.title
                        tvTitleGuide.setCompoundDrawablesWithIntrinsicBounds(
                            if (item.hasIcon == true) root.context.getDrawable(R.drawable.ic_content_premium) else null,
                            null,
                            drawableIcon,
                            null
                        )
                    }
                }
            }
        }
    }

}
