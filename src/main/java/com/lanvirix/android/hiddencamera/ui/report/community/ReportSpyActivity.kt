/*
 * Chooses which report screen fills R.id.fragment_container based on the launching intent. If an
 * "EXTRA_REPORT_ID" string extra is present, it opens ReportDetailFragment with that id under the
 * "id" argument. Otherwise it opens ReportListFragment.
 */
package com.lanvirix.android.hiddencamera.ui.report.community

import android.os.Bundle
import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import dagger.hilt.android.AndroidEntryPoint
import n2.ActivityContainerBinding
import O2.ReportDetailFragment
import Q2.ReportListFragment
import r2.BaseFragment

@AndroidEntryPoint
class ReportSpyActivity : Hilt_ReportSpyActivity(R.layout.activity_container) {

    private val bindingDelegate = d_2.h(this, ActivityContainerBinding::bind)
    private val binding by bindingDelegate

    override fun getAdContainer(): FrameLayout {
        return binding.viewAds
    }

    override fun initViews() {
        hideLoading()

        val reportId = intent.getStringExtra("EXTRA_REPORT_ID")

        // The extra is read a second time from the same intent, so a non-null result here also
        // means reportId is non-null, and the detail fragment never receives a null id.
        val fragment: BaseFragment = if (intent.getStringExtra("EXTRA_REPORT_ID") != null) {
            ReportDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("id", reportId)
                }
            }
        } else {
            ReportListFragment()
        }

        c_2.t(this, R.id.fragment_container, fragment, null, 12)
    }

}
