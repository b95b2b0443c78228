/*
 * Launches the Play in-app review flow while guarding against overlapping requests. isShowing is
 * set before the review is requested. It is cleared when the request fails, or when the launched
 * flow completes or is cancelled, so a later call can try again. The companion gives callers one
 * shared instance through SingletonHolder.
 */
package com.lanvirix.android.hiddencamera.ui.rating

import androidx.fragment.app.FragmentActivity

import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.google.android.play.core.review.ReviewManagerFactory

class RatingManager {
    /**
     * While true, further showRatingDefault calls return without doing anything.
     */
    var isShowing = false

    internal fun showRatingDefault(activity: FragmentActivity) {
        if (!isShowing) {
            isShowing = true

            // Falls back to the activity itself if applicationContext is null.
            val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
            reviewManager.requestReviewFlow()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Allow a new request once the review flow has ended
                        reviewManager.launchReviewFlow(activity, task.result)
                            .addOnCanceledListener { isShowing = false }
                            .addOnCompleteListener { isShowing = false }
                    } else {
                        // A failed request clears the flag, otherwise every later call would be
                        // ignored.
                        isShowing = false
                    }
                }
        }
    }

    /**
     * The constructor takes no arguments, so the holder's argument type is Unit.
     */
    companion object : SingletonHolder<RatingManager, Unit>(::RatingManager)
}
