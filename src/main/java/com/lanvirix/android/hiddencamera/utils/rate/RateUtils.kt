package com.lanvirix.android.hiddencamera.utils.rate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.ui.rating.RatingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RateUtils {
    fun showRatingDefault(activity: FragmentActivity, scope: CoroutineScope = activity.lifecycleScope) {
        scope.launch {
            // The caller's lifecycle scope cancels the two-second wait and the prompt if its owner
            // is destroyed first.
            delay(2000)
            RatingManager.getInstance()?.showRatingDefault(activity)
        }
    }
}
