package com.lanvirix.android.hiddencamera.ui.news

import android.os.Bundle
import android.view.View

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment

class NewsContainerFragment : BaseContainerFragment(R.layout.fragment_container) {
    lateinit var newsFragment: NewsFragment

    // Main sends the news-tab event only the first time the tab is shown.
    var isFirstTimeTrackingTabNews = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        newsFragment = NewsFragment()
        // A new NewsFragment is made and shown each time this view is created.
        replaceFragment(newsFragment)
    }
}
