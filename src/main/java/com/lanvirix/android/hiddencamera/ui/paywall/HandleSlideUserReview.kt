package com.lanvirix.android.hiddencamera.ui.paywall

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Advances the reviews pager every 3 seconds and relaunches itself, so the loop ends only when
 * lifecycleScope is cancelled.
 */
internal suspend fun PaywallFragment.handleSlideUserReview() {
    delay(3000)
    binding.viewPagerReviews.apply {
        // If current item is last index of reviews. Now will goto first item.
        if (currentItem >= reviews.lastIndex) {
            setCurrentItem(0, true)
        } else setCurrentItem(currentItem + 1, true)
    }

    lifecycleScope.launch { handleSlideUserReview() }
}
