/*
 * Shows Play Billing products as selectable paywall rows in a RecyclerView, with a title and price
 * on each and, for subscriptions, a per-unit price and an optional campaign message. Row text
 * comes from an optional ProductConfig matched by productId, and falls back to the product's own
 * name. The selected row is held in positionDefaultSelected, which the holders' click listeners
 * update before calling onItemClicked. onBindViewHolder then marks the row at that position as
 * selected. The adapter never calls notify itself, so a row's selected look only changes when that
 * row is bound again.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.databinding.ItemPaywallBinding
import com.lanvirix.android.hiddencamera.databinding.ItemPaywallCreditBinding
import java.text.NumberFormat
import java.util.Currency

class PaywallAdapter(
    val products: ArrayList<ProductDetails>,
    val productsConfig: List<ProductConfig>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Decides which row layout onCreateViewHolder inflates: true gives ItemPaywallBinding, whose
     * holders have classId 1.
     */
    val isUnlimitedPaywall: Boolean = true
    /**
     * Index of the selected row; during binding, any value outside 0 until products.size is
     * treated as 0.
     */
    var positionDefaultSelected = 0
    /**
     * Records the selection held just before the latest click.
     */
    var prePositionSelected = positionDefaultSelected
    /**
     * Receives the clicked layoutPosition after both selection fields have been updated.
     */
    var onItemClicked: (Int) -> Unit = {}

    override fun getItemCount(): Int = products.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        val holderPaywall = holder as PaywallCreditItemViewHolder
        val product = products[position]

        when (holderPaywall.classId) {
            0 -> {
                val binding = (holderPaywall.binding as ItemPaywallCreditBinding)
                val adapter = holderPaywall.adapter

                // The first config with a matching productId wins; a null list or no match leaves
                // productConfig null.
                val productConfig =
                    adapter.productsConfig?.firstOrNull { it.productId == product.productId }
                val productTitle = productConfig?.name ?: product.name
                binding.tvName.text = productTitle
                binding.tvPrice.text = product.getPriceStr().toString()

                // update default select
                val totalItem = adapter.products.size
                // With 3 products and positionDefaultSelected at 5 or -1, row 0 is drawn as
                // selected.
                val currentPositionSelected =
                    if (adapter.positionDefaultSelected >= 0 && adapter.positionDefaultSelected < totalItem) adapter.positionDefaultSelected else 0

                binding.root.isSelected =
                    (currentPositionSelected == holderPaywall.layoutPosition)
            }

            else -> {
                val itemView = holderPaywall.itemView
                val binding = (holderPaywall.binding as ItemPaywallBinding)
                val adapter = holderPaywall.adapter

                val productConfig =
                    adapter.productsConfig?.firstOrNull { it.productId == product.productId }
                val productTitle = productConfig?.name ?: product.name

                binding.tvName.text = productTitle
                binding.tvPrice.text = itemView.context.getString(
                    R.string.price_item_desc_format,
                    product.getPriceStr(),
                    productConfig?.unitPerOneItem
                )

                // Products without subscription offers get no per-unit text; instead tvPrice is
                // overwritten with the bare price, which replaces the formatted string set above.
                if (!product.subscriptionOfferDetails.isNullOrEmpty()) {
                    val subscriptionOfferDetails = product.subscriptionOfferDetails?.first()
                    val pricingPhaseList = subscriptionOfferDetails?.pricingPhases?.pricingPhaseList
                    if (!pricingPhaseList.isNullOrEmpty()) {
                        // price per unit, taken from the last pricing phase
                        val priceOfSubscription = pricingPhaseList.last()

                        val currency = priceOfSubscription?.priceCurrencyCode
                        val priceMicros = priceOfSubscription?.priceAmountMicros ?: 0L
                        // Converts micros to currency units: 4_990_000 micros gives 4.99.
                        val priceAmount = priceMicros / 1_000_000f

                        // The unit count is 1 when there is no config or when its totalUnit is
                        // null; for example, 4.99 / 10 gives 0.499.
                        val totalUnit = if (productConfig != null) {
                            productConfig.totalUnit ?: 1
                        } else 1

                        val finalPriceForOneImage = priceAmount / totalUnit

                        // The default locale decides the symbol and the layout. The currency comes
                        // from the phase's ISO code, and Currency.getInstance throws on a null or
                        // unknown code. With two fraction digits, 0.499 prints as 0.50.
                        val formatter = NumberFormat.getCurrencyInstance().apply {
                            this.maximumFractionDigits = 2
                            this.currency = Currency.getInstance(currency)
                        }
                        val stringPriceForOneImage = formatter.format(finalPriceForOneImage)

                        binding.tvPerUnit.text = itemView.context.getString(
                            R.string.price_item_format,
                            stringPriceForOneImage,
                            productConfig?.unitPerOneItem
                        )
                    } else {
                        // The offer has no pricing phases, so the per-unit line shows the plain
                        // price.
                        binding.tvPerUnit.text = product.getPriceStr()
                    }
                } else {
                    binding.tvPrice.text = product.getPriceStr()
                }

                // update default select
                val totalItem = adapter.products.size
                val currentPositionSelected =
                    if (adapter.positionDefaultSelected >= 0 && adapter.positionDefaultSelected < totalItem) adapter.positionDefaultSelected else 0

                binding.root.isSelected =
                    (currentPositionSelected == holderPaywall.layoutPosition)
                binding.tvSave.apply {
                    // INVISIBLE rather than GONE keeps the badge's space, so rows with and without
                    // a message keep the same height.
                    if (productConfig?.campaignMessage.isNullOrEmpty().not()) {
                        text = productConfig?.campaignMessage
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isUnlimitedPaywall) {
            val newBinding = ItemPaywallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PaywallCreditItemViewHolder(this, newBinding)
        } else {
            val newBinding = ItemPaywallCreditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PaywallCreditItemViewHolder(this, newBinding)
        }
    }

    /**
     * classId tells onBindViewHolder which binding the holder carries: 0 for the credit layout, 1
     * for the regular one.
     */
    class PaywallCreditItemViewHolder : RecyclerView.ViewHolder {
        var classId = 0
        lateinit var binding: ViewBinding
        lateinit var adapter: PaywallAdapter

        constructor(adapter: PaywallAdapter, binding: ItemPaywallCreditBinding) : super(binding.root) {
            classId = 0
            this.adapter = adapter
            this.binding = binding
            // The clicked position is passed to onItemClicked; the selection moves to it.
            this.itemView.onClickedWithAvoidRapidAction {
                // The old selection is saved before it is overwritten, otherwise the previous
                // index would be lost.
                adapter.prePositionSelected = adapter.positionDefaultSelected
                adapter.positionDefaultSelected = layoutPosition
                adapter.onItemClicked(layoutPosition)
            }
        }

        constructor(adapter: PaywallAdapter, binding: ItemPaywallBinding) : super(binding.root) {
            classId = 1
            this.adapter = adapter
            this.binding = binding
            // Same selection update as the credit constructor.
            this.itemView.onClickedWithAvoidRapidAction {
                adapter.prePositionSelected = adapter.positionDefaultSelected
                adapter.positionDefaultSelected = layoutPosition
                adapter.onItemClicked(layoutPosition)
            }
        }

        /**
         * This constructor leaves binding and adapter uninitialized and classId at 0, so binding
         * such a holder throws UninitializedPropertyAccessException.
         */
        constructor(itemView: View) : super(itemView)
    }
}
