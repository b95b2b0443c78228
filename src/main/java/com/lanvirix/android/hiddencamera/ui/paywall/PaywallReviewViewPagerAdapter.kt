/*
 * Supplies a fragment pager with one review page per UserReview. Each page is a new
 * ItemReviewFragment that receives its review as a parcelable argument under "user_review".
 * getCount reads the list size on each call.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanvirix.android.hiddencamera.data.models.UserReview

class PaywallReviewViewPagerAdapter(
    private val items: ArrayList<UserReview>,
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val currentUserReview = items[position]
        val fragment: Fragment = ItemReviewFragment()
        val bundle = Bundle()
        // Passing the review through arguments lets the fragment get it back when the system
        // recreates it.
        bundle.putParcelable("user_review", currentUserReview)
        fragment.arguments = bundle
        return fragment
    }
}
