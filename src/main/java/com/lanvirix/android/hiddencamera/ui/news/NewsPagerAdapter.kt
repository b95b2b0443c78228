package com.lanvirix.android.hiddencamera.ui.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoFragment

/**
 * One page per NewsTab; each created page is kept in hashMap by position so Main can reach it.
 */
class NewsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val hashMap = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = NewsTab.entries.size

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            // Pages follow NewsTab order; any position other than Report or Articles gets the
            // video page.
            NewsTab.Report.ordinal -> CommunityReportFragment()
            NewsTab.Articles.ordinal -> NewsArticleFragment.getInstance()
            else -> NewsVideoFragment()
        }
        // Overwrites any earlier fragment at this position, so the map holds the latest one
        // created.
        hashMap[position] = fragment
        return fragment
    }
}
