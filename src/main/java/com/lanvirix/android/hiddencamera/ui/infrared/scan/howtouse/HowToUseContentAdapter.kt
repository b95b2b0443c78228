/*
 * Renders the sub-entries of one open how-to-use entry as rows, each with a description, an
 * optional title and an optional star icon. The outer adapter calls submitList each time it binds
 * an open entry. That call replaces the whole backing list and refreshes every row, so the adapter
 * keeps nothing between calls except the latest list.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.InfraredContentDetail
import com.lanvirix.android.hiddencamera.databinding.ItemContentHowToUseDescBinding
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

class HowToUseContentAdapter : RecyclerView.Adapter<HowToUseContentAdapter.HowToUseDetailViewHolder>() {
    /**
     * Holds its own copy of the elements, so later changes to the list a caller passed in do not
     * reach the adapter.
     */
    val items = ArrayList<InfraredContentDetail>()

    fun submitList(newItems: List<InfraredContentDetail>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is refreshed at once because there is no per-item diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToUseDetailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_content_how_to_use_desc, parent, false)
        var missingId = R.id.tvBullet
        // tvBullet is only checked to be present; it is not kept in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvBullet) != null) {
            missingId = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
            if (tvDescription != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                if (tvTitle != null) {
                    val binding = ItemContentHowToUseDescBinding(view as ConstraintLayout, tvDescription, tvTitle, 0)
                    return HowToUseDetailViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: HowToUseDetailViewHolder, position: Int) {
        val item = items[position]
        val textTitle = holder.binding.tvTitle as TextView
        val textDescription = holder.binding.tvDescription
        textDescription.text = item.description
        // When hasIcon is null or false the icon is null, which also clears an icon left over from
        // a recycled row.
        val icon =
            if (item.hasIcon == true) holder.itemView.context.getDrawable(R.drawable.ic_star_content) else null
        textTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        // Only a null title hides the view; an empty title stays visible but blank. The visible
        // call is needed because a recycled row may have been hidden.
        if (item.title == null) textTitle.makeViewGone()
        else {
            textTitle.makeViewVisible()
            textTitle.text = item.title
        }
    }

    class HowToUseDetailViewHolder(
        val binding: ItemContentHowToUseDescBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
