package com.lanvirix.android.hiddencamera.ui.paywall

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Moves to the next review every 3 seconds, wrapping back to the first one
suspend fun PaywallFirstOptionFragment.slideUserReview() {
    delay(3000L)
    // Using >= also wraps to the start when the current index is past the end of reviews.
    if (binding.viewPagerReviews.currentItem >= reviews.lastIndex){
        binding.viewPagerReviews.setCurrentItem(0, true)
    } else {
        binding.viewPagerReviews.setCurrentItem(binding.viewPagerReviews.currentItem + 1, true)
    }
    // Each pass schedules the next, so the loop ends only when lifecycleScope is cancelled.
    lifecycleScope.launch {
        slideUserReview()
    }
}
