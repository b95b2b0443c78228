/*
 * Wraps an optional list of reviews, which defaults to null rather than empty.
 */
package com.lanvirix.android.hiddencamera.data.models

data class UserReviewConfig(val reviews: List<UserReview>? = null)
