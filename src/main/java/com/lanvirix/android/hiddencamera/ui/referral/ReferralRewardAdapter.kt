/*
 * Lists referral rewards. Each row shows an icon, a title built from the reward's referralCount, a
 * description and the reward type. It then shows either progress toward the reward's threshold or
 * a claim button. The host sets referralNumber, and each bind compares it with the reward type's
 * maxProcessValue to pick between those two states. Holders capture the last item index when they
 * are created, and taps on a row's claim view are passed back through onClaimClicked with that
 * row's adapter position.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.ReferralReward
import com.lanvirix.android.hiddencamera.data.models.ReferralRewardType
import com.lanvirix.android.hiddencamera.data.models.titleFromReferralCount
import com.lanvirix.android.hiddencamera.databinding.ItemReferralRewardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.placeholder
import com.lanvirix.android.hiddencamera.arch.extensions.toMediaUrl

class ReferralRewardAdapter(
    private val items: MutableList<ReferralReward>,
    private val onClaimClicked: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The user's current referral count. It is read only during binding, so rows show a new value
     * only after they are rebound.
     */
    var referralNumber = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds ReferralRewardViewHolder. The count
        // read below is the adapter's current one, not the one the holder kept when it was made.
        with(holder as ReferralRewardViewHolder) {
            val referralReward = items[position]
            referralReward.apply {
                with(binding) {
                    // lastItemPosition was fixed when the holder was created. With 3 items it is
                    // 2, so only the row laid out at position 2 hides imgNextReward.
                    if (lastItemPosition == holder.layoutPosition) {
                        imgNextReward.makeViewGone()
                    } else {
                        imgNextReward.makeViewVisible()
                    }
                    // Each ?.apply in the chain skips its block when the value is null, so the
                    // icon load runs only when definition, image and src are all present.
                    definition?.apply {
                        image?.apply {
                            src?.apply {
                                // src is passed through toMediaUrl before loading, and
                                // DiskCacheStrategy.ALL keeps both the source and the transformed
                                // image in Glide's disk cache.
                                Glide.with(imgIconReward).load(toMediaUrl(this))
                                    .placeholder()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(imgIconReward)
                            }
                        }
                        tvRewardTitle.text = referralCount.titleFromReferralCount(
                            itemView.context,
                        )

                        tvRewardDesc.text = description

                        // When rewardValue maps to no type, the type text, the progress view and
                        // the claim view are left untouched for this bind.
                        ReferralRewardType.invoke(rewardValue)?.apply {
                            tvRewardType.setText(typeRes)
                            sbProcess.max = maxProcessValue
                            sbProcess.progress = this@ReferralRewardAdapter.referralNumber
                            // With maxProcessValue 5 and referralNumber 3, the progress view shows
                            // 3 of 5 and the claim view is disabled. At 5 or more, the progress
                            // view is hidden and the claim view becomes active.
                            if (maxProcessValue > this@ReferralRewardAdapter.referralNumber) {
                                sbProcess.makeViewVisible()
                                tvClaim.isEnabled = false
                                tvClaim.isSelected = false
                            } else {
                                sbProcess.makeViewGone()
                                // isClaimed != true treats null as unclaimed, so a null reward
                                // shows an enabled "claim now".
                                tvClaim.isEnabled = isClaimed != true
                                tvClaim.isSelected = isClaimed != true
                                tvClaim.text =
                                    if (isClaimed != true) itemView.context.getString(R.string.claim_now)
                                    else itemView.context.getString(R.string.claimed)
                            }
                        }
                    }
                }

            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemReferralRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is a snapshot of the list size when the holder is made. Later changes to items do
        // not update holders that already exist.
        val lastPosition = items.size - 1
        val currentNumber = referralNumber
        return ReferralRewardViewHolder(
            itemBinding,
            onClaimClicked,
            lastPosition,
            currentNumber,
        )
    }

    class ReferralRewardViewHolder(
        val binding: ItemReferralRewardBinding,
        val onClaimClicked: (Int) -> Unit,
        val lastItemPosition: Int,
        val referralNumber: Int,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder here, not on every bind, so recycled holders do not
         * pile up listeners.
         */
        init {
            with(binding) {
                // The callback gets the tapped row's position, and rapid repeat taps are filtered.
                tvClaim.onClickedWithAvoidRapidAction {
                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is
                    // not bound to an adapter item.
                    onClaimClicked(bindingAdapterPosition)
                }
            }

        }
    }

}
