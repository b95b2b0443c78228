/*
 * Hosts one fragment in a shared container layout. The intent extras decide whether it shows a
 * report's detail or starts a new report. In afterViewCreated it offsets the ad frame from the
 * system bars, reads the extras and builds the matching fragment. It adds that fragment only while
 * the container is still empty.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community

import android.widget.FrameLayout


import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.ActivityContainerBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyFragment

import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin


@AndroidEntryPoint
class ReportSpyActivity : Hilt_ReportSpyActivity(R.layout.activity_container) {

    val binding: ActivityContainerBinding by viewBinding(ActivityContainerBinding::inflate)
    /**
     * Gives the base activity the ad frame from this activity's binding.
     */
    override val viewAds: FrameLayout
        get() = binding.viewAds

    override fun afterViewCreated() {
        // Adds a bottom margin taken from the system window insets, so the ad frame sits clear of
        // the bottom system bars.
        binding.viewAds.applySystemWindowInsetsMargin(bottom = true)

        // Either extra may be absent, in which case getStringExtra returns null.
        val reportId = intent.getStringExtra("EXTRA_REPORT_ID")
        val placement = intent.getStringExtra("EXTRA_PLACEMENT")

        // An existing report id opens its detail, otherwise a new report is started
        val fragment = if (intent.getStringExtra("EXTRA_REPORT_ID") != null) {
            // reportId is not null here, because the same extra was just checked on the same
            // intent.
            ReportDetailSpyFragment.newInstance(reportId)
        } else {
            // placement may still be null if the launcher supplied neither extra.
            ReportNewSpyFragment.newInstance(placement)
        }

        // Runs on every view creation; a fragment already restored into the container is kept.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) addFragment(R.id.frContainer, fragment)
    }
}
