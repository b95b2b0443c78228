/*
 * Shows a paged list of community reports, optionally filtered by a location, and mixes in a null
 * entry that the adapter renders as an ad for users who have not purchased. The search dialog
 * result, the report screen's result, scrolling to the bottom and the initial load all go through
 * requestReportsByLocation. That method reads the shared currentPage and either replaces or
 * extends the reports list that the adapter holds by reference. The paywall observer edits that
 * same list, adding or removing the placeholder.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.databinding.FragmentCommunityReportBinding
import com.lanvirix.android.hiddencamera.ui.ads.RewardAds
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportDialogFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.ReportAdapter
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

class CommunityReportFragment : Hilt_OTPFragment(8) {

    override val viewModel: CommunityReportViewModel by viewModels()
    val binding by viewBinding(FragmentCommunityReportBinding::bind)

    /**
     * Location filter reused when paging and refreshing; null means all locations.
     */
    var currentId: String? = null

    // Null entries are ad placeholders shown by the adapter
    val reports = arrayListOf<Report?>()
    /**
     * One-based page index; a successful load while it is 1 clears the list before adding results.
     */
    var currentPage = 1
    /**
     * Set from the server's page and pages values, and cleared before the next page is requested
     * so further scroll events do not fire a second request.
     */
    var isLoadMore = false

    /**
     * A RESULT_OK from the launched report screen reloads the first page of the current filter.
     */
    val reportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                currentPage = 1
                requestReportsByLocation(currentId)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvAllLocation.onClickedWithAvoidRapidAction {
                // The search dialog opens only through the completion callback of the reward ad
                // call.
                RewardAds.getInstance(requireActivity())?.showAdIfAvailable(requireActivity()) {
                    SearchReportDialogFragment().showDialog(childFragmentManager)
                }
            }

            tvReportSpyCamera.onClickedWithAvoidRapidAction {
                reportLauncher.openActivity(activity, ReportSpyActivity::class.java)
            }
            // Tied to the view lifecycle; a location_id of "" resets currentId to null, so later
            // pages and refreshes load all locations.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_SEARCH_REPORT,
                viewLifecycleOwner
            ) { _, bundle ->
                val location = bundle.getString("location_id")
                currentPage = 1
                currentId = if (location?.isEmpty() == true) null else location
                requestReportsByLocation(location)
            }
            recyclerviewReport.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the list can no longer scroll down
                    if (isLoadMore && !recyclerView.canScrollVertically(1)) {
                        // Cleared before currentPage is incremented, so the load-more check has to
                        // pass again before another page is requested.
                        isLoadMore = false
                        currentPage++
                        requestReportsByLocation(currentId)
                    }
                }
            })

            // The adapter gets the same reports list, so in-place edits followed by
            // notifyDataSetChanged are what refresh it. Clicks go through performShowRewardAds,
            // using a remote-config count that defaults to 0.
            val adapter = ReportAdapter(reports, onItemClick = { position ->
                val count = RemoteConfigManager.getInstance()?.adFlow?.scanFree?.viewHistory ?: 0
                performShowRewardAds(
                    "view_history",
                    count
                ) {
                    requireActivity().openActivity(ReportSpyActivity::class.java) {
                        // The position indexes reports directly, so any placeholder before it
                        // shifts which report is opened.
                        putString("EXTRA_REPORT_ID", reports[position]?.id)
                    }
                }
            }, true)
            binding.recyclerviewReport.adapter = adapter
            requestReportsByLocation(null)

            // A purchase removes every placeholder. Otherwise one is inserted only if the list is
            // non-empty and has none yet: at index 2 when there are more than 2 items, else at the
            // end. For example, a list of 2 reports gets the placeholder at index 2.
            PaywallStatusLiveData.instance.observe(viewLifecycleOwner) {
                val isPurchased = it
                if (isPurchased) {
                    reports.removeAll { it == null }
                } else {
                    if (reports.isNotEmpty() && reports.none { it == null }) {
                        if (reports.size > 2) {
                            reports.add(2, null)
                        } else {
                            reports.add(null)
                        }
                    }
                }
                (binding.recyclerviewReport.adapter)?.notifyDataSetChanged()
            }
        }
    }

    fun requestReportsByLocation(id: String?) {
        // bindError and bindLoading route failure and progress state to the view model, and the
        // flow is collected in lifecycleScope.
        viewModel.networkRepository.getAllReportByLocation(currentPage, id)
            .bindError(viewModel)
            .bindLoading(viewModel)
            .onSuccess {
                if (currentPage == 1) {
                    reports.clear()
                }
                // Missing values count as 0. For example, page 2 of 5 gives true, and page 5 of 5
                // gives false.
                isLoadMore = (it.page ?: 0) < (it?.pages ?: 0)
                // The label comes from the first report's trimmed city and country, and is shown
                // only when a location id was requested.
                val city = it.data?.firstOrNull()?.location?.city?.trim()
                val country = it.data?.firstOrNull()?.location?.country?.trim()
                val locationName = "$city, $country"
                binding.tvAllLocation.text =
                    if (id == null) getString(R.string.all_location) else locationName
                // An empty page hides the list and shows tvNoSpy instead.
                if (it.data?.isEmpty() == true) {
                    binding.tvNoSpy.makeViewVisible()
                    binding.recyclerviewReport.makeViewGone()
                } else {
                    binding.tvNoSpy.makeViewGone()
                    binding.recyclerviewReport.makeViewVisible()
                    reports.addAll(it.data ?: emptyList())
                    // With more than one item, no purchase and adFlow equal to 1, a placeholder
                    // goes in at index 2; with exactly 2 items that index is the end of the list.
                    if (reports.size > 1) {
                        val isPurchased = PaywallManager.getInstance()?.isPurchased ?: false
                        if (!isPurchased && RemoteConfigManager.getInstance()?.adFlow?.adFlow == 1) {
                            reports.add(2, null)
                        }
                    }
                    (binding.recyclerviewReport.adapter)?.notifyDataSetChanged()
                }
            }.onError {
                (activity as? BaseActivity)?.handleShowError(it.message)
            }.launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Key under which the search dialog's location_id result is received.
         */
        const val REQUEST_KEY_SEARCH_REPORT = "REQUEST_KEY_SEARCH_REPORT"
    }
}
