package com.lanvirix.android.hiddencamera.ui.infrared.scan.light

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ItemFilterBinding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

/**
 * The light choices under their LIGHT header (row 0, spanning the grid); ON, OFF and STROBE are
 * chips drawn like the filter chips, the chosen one highlighted.
 */
class LightAdapter(
    val items: List<LightType>,
    val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the highlighted chip; at -1 no chip is highlighted.
     */
    var positionDefaultSelected: Int = -1
    /**
     * Last tapped position, redrawn on the next tap so it loses its highlight.
     */
    var prePositionSelected: Int = -1

    override fun getItemCount(): Int = items.size

    /**
     * Only the LIGHT header uses type 0; every other entry is a chip.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] == LightType.LIGHT) 0 else 1

    class TitleViewHolder(
        val binding: ItemFilterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LightViewHolder(
        val binding: ItemFilterBinding,
        val onItemClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClickedWithAvoidRapidAction {
                // layoutPosition is read at tap time, not fixed when the holder is made.
                onItemClicked.invoke(layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            return TitleViewHolder(ItemFilterBinding.inflateTitle(inflater, parent))
        }
        return LightViewHolder(ItemFilterBinding.inflate(inflater, parent, false)) { position ->
            // Tapping the current choice again applies it again.
            positionDefaultSelected = position
            // Both the new and the previous chip are redrawn so only one shows as highlighted.
            notifyItemChanged(position)
            notifyItemChanged(prePositionSelected)
            prePositionSelected = position
            onItemClicked.invoke(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]
        if (holder is TitleViewHolder) {
            holder.binding.tvFilter.text = context.getString(item.nameType)
        } else if (holder is LightViewHolder) {
            val isSelected = positionDefaultSelected == position
            holder.binding.apply {
                tvFilter.text = context.getString(item.nameType)
                // The chosen chip is inverted: white background with black text, the others
                // black-tinted with white text.
                val background = if (isSelected) R.color.colorWhite else R.color.colorBlackAlpha60
                val text = if (isSelected) R.color.colorBlack else R.color.colorWhite
                root.backgroundTintList = ContextCompat.getColorStateList(context, background)
                tvFilter.setTextColor(context.getColor(text))
            }
        }
    }
}
