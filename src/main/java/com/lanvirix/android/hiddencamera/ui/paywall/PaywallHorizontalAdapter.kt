/*
 * Shows billing products as equal-width RecyclerView rows, one per ProductDetails, with one row
 * highlighted as selected. Each row's texts come from the product plus an optional ProductConfig
 * matched by productId, which can rename the plan, split the price into a per-unit amount and add
 * a campaign message. A click updates the two selection fields and then calls onItemClicked, and
 * rows show the new selection only once they are bound again.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.getWidthScreen
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import java.text.NumberFormat
import java.util.Currency

/**
 * Each holder computes its width from products.count() when it is created, so a later change to
 * products does not resize holders that already exist.
 */
class PaywallHorizontalAdapter(
    val products: ArrayList<ProductDetails>,
    val productsConfig: List<ProductConfig>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the clicked position after both selection fields are updated; by default it does
     * nothing.
     */
    var onItemClicked: ((position: Int) -> Unit) = {}

    var positionDefaultSelected = 0

    /**
     * Holds the selection that was active before the latest click, so a listener can tell which
     * row lost the highlight.
     */
    var prePositionSelected = 0

    inner class PaywallItemViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClickedWithAvoidRapidAction {
                prePositionSelected = positionDefaultSelected
                positionDefaultSelected = layoutPosition
                onItemClicked(layoutPosition)
            }
            val width = getWidthScreen(binding.root.context)
            val spaceDefault =
                binding.root.context.resources.getDimensionPixelSize(R.dimen.space_default)
            val spaceBetweenItem =
                binding.root.context.resources.getDimensionPixelSize(R.dimen.space_between_item)
            val itemCount = products.count()
            // Splits the screen width, minus side spacing and the gaps, evenly: width 1080,
            // spaceDefault 32, spaceBetweenItem 16 and 3 items give (1080 - 64 - 32) / 3 = 328 px.
            val itemWidth = ((width - (2 * spaceDefault)) - (spaceBetweenItem * (itemCount - 1))) / itemCount
            binding.imgReport.layoutParams.width = itemWidth
        }
    }

    // Finds a required child of the inflated item, failing the same way generated bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_paywall_horizontal, parent, false)
        // Each lookup throws with the resource name when the item layout lacks that id, so a
        // layout change fails at inflation instead of surfacing as a null later.
        val tvName = view.requireChildView<AppCompatTextView>(R.id.tvName)
        val tvPerUnit = view.requireChildView<AppCompatTextView>(R.id.tvPerUnit)
        val tvPrice = view.requireChildView<AppCompatTextView>(R.id.tvPrice)
        val tvSave = view.requireChildView<AppCompatTextView>(R.id.tvSave)
        val viewContent = view.requireChildView<View>(R.id.viewContent)
        val binding =
            ItemImageBinding(
                view as ConstraintLayout,
                tvName,
                tvPerUnit,
                tvPrice,
                tvSave,
                viewContent,
                4
            )
        return PaywallItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resultHolder = (holder as PaywallItemViewHolder)
        val item = products[position]
        // Null when productsConfig is null or has no entry for this productId, and the product's
        // own name is then used.
        val productConfig = productsConfig?.firstOrNull { it.productId == item.productId }
        (productConfig?.name ?: item.name).apply {
            (resultHolder.binding.grAddPhoto as AppCompatTextView).text = when {
                this.lowercase().contains("week") || this.lowercase()
                    .contains("weekly") -> "Weekly"

                this.lowercase().contains("month") || this.lowercase()
                    .contains("monthly") -> "Monthly"

                // half_year is tested before year because "half_year" also contains "year", so
                // "premium_half_year" yields "Half year". A name with no match is shown unchanged.
                this.lowercase().contains("half_year") || this.lowercase()
                    .contains("halfyear") -> "Half year"

                this.lowercase().contains("year") || this.lowercase()
                    .contains("yearly") -> "Yearly"

                else -> this
            }
            (resultHolder.binding.imgCamera as AppCompatTextView).text = item.getPriceStr()
        }
        if (!item.subscriptionOfferDetails.isNullOrEmpty()) {
            val offerDetail = item.subscriptionOfferDetails!!.first()
            val pricingPhaseList = offerDetail?.pricingPhases?.pricingPhaseList
            if (pricingPhaseList.isNullOrEmpty()) {
                (resultHolder.binding.grReport as AppCompatTextView).text = item.getPriceStr()
            } else {
                // Takes the currency and price from the last pricing phase of the first offer.
                val currencyCode = pricingPhaseList.last()?.priceCurrencyCode
                val priceAmountMicros = pricingPhaseList.last()?.priceAmountMicros ?: 0
                // Micros are divided by 1,000,000 and then by totalUnit, which is 1 without a
                // config: 59,990,000 micros with totalUnit 12 give about 5.00 per unit.
                val priceNum = (priceAmountMicros.toFloat() / 1000000f)/(productConfig?.totalUnit ?: 1)
                val format = NumberFormat.getCurrencyInstance()
                format.maximumFractionDigits = 2
                format.currency = Currency.getInstance(currencyCode)
                val newPriceStr = format.format(priceNum)
                (resultHolder.binding.grReport as AppCompatTextView).text = resultHolder.itemView.context.getString(
                    R.string.price_item_format,
                    newPriceStr,
                    productConfig?.unitPerOneItem
                )
            }
        } else {
            (resultHolder.binding.imgCamera as AppCompatTextView).text = item.getPriceStr()
        }
        val itemCount = products.count()
        // An out-of-range selection falls back to row 0, so positionDefaultSelected 5 with 3
        // products highlights the first row.
        val indexSelected = positionDefaultSelected.takeIf {
            it >= 0 && it < itemCount
        } ?: 0

        // Each bind sets isSelected on all four views, on or off, because a recycled holder keeps
        // the state of the row it last showed.
        if (indexSelected == resultHolder.layoutPosition) {
            resultHolder.binding.imgReport.isSelected = true
            resultHolder.binding.grAddPhoto.isSelected = true
            resultHolder.binding.imgCamera.isSelected = true
            resultHolder.binding.grReport.isSelected = true
        } else {
            resultHolder.binding.imgReport.isSelected = false
            resultHolder.binding.grAddPhoto.isSelected = false
            resultHolder.binding.imgCamera.isSelected = false
            resultHolder.binding.grReport.isSelected = false
        }
        (productConfig?.campaignMessage)?.let {
            if (productConfig != null && it.isNotEmpty()) {
                (resultHolder.binding.imgDelete as AppCompatTextView).text = productConfig.campaignMessage
                resultHolder.binding.imgDelete.visibility = View.VISIBLE
            } else {
                resultHolder.binding.imgDelete.visibility = View.INVISIBLE
            }
        } ?: run {
            resultHolder.binding.imgDelete.visibility = View.INVISIBLE
        }
    }

    /**
     * The row count reads products directly, so a change to the list shows only after a notify
     * call.
     */
    override fun getItemCount() = products.size
}
