/*
 * Fills the report pager after a successful reports request and starts its auto-scroll. The report
 * list is refreshed from the response. The pager then gets an adapter, a snap helper and a
 * custom-speed layout manager, and autoScrollLoop runs in the view lifecycle scope.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.ui.widget.CustomSpeedLinearLayoutManager
import kotlinx.coroutines.launch

internal fun NetworkFragment.requestReportsSuccess(data: BaseResponse<*>) {
    val reports = data.data as List<*>?
    if (!reports.isNullOrEmpty()) {
        // An empty or null response leaves the previous reports in place; otherwise at most the
        // first five replace them.
        listReports.apply {
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(reports.take(5) as List<Nothing>)
        }
    }
    val objAdapter =
        ReportAdapter(listReports, this::eventViewClicked, 0)
    binding.recyclerViewPager.let {
        PagerSnapHelper().attachToRecyclerView(it)
        it.layoutManager =
            CustomSpeedLinearLayoutManager(
                requireContext()
            )
        it.adapter = objAdapter
    }
    val objLayoutManager = binding.recyclerViewPager.layoutManager as LinearLayoutManager
    // The scroll loop is tied to the fragment's view lifecycle and ends when that scope is cancelled.
    viewLifecycleOwner.lifecycleScope.launch {
        autoScrollLoop(this, objLayoutManager)
    }
}
