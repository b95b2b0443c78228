/*
 * Shows one community report fetched by its id. The id from the arguments drives a repository
 * request, and a successful response fills the date, location, description and photo list, then
 * logs a detail-viewed tracking event. The photo adapter is built once over listIcons, so each
 * response refills that same list and notifies the adapter instead of replacing it. Errors go to
 * handleShowError, and the request flow is collected in the fragment's lifecycleScope. Click
 * handlers open a report-content dialog for the same id, or go back with a closing animation.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Icon
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsEvent
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsParam
import com.lanvirix.android.hiddencamera.databinding.FragmentReportDetailSpyBinding
import androidx.core.os.bundleOf
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.formatDate
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class ReportDetailSpyFragment : Hilt_OTPFragment(9) {
    companion object {
        /**
         * Stores the id under the "id" key, which both onViewCreated and the report-reason click
         * handler read back.
         */
        fun newInstance(id: String?) = ReportDetailSpyFragment().apply { arguments = bundleOf("id" to id) }
    }

    private val binding by viewBinding(FragmentReportDetailSpyBinding::bind)
    override val viewModel: ReportDetailSpyViewModel by viewModels()
    /**
     * Shared with ReportImageAdapter, so it must be mutated in place rather than reassigned.
     */
    private val listIcons = arrayListOf<Icon>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgReportReason.onClickedWithAvoidRapidAction {
            // Read at click time and passed to the dialog under the same "id" key, even if it is
            // null.
            val id = arguments?.getString("id")
            val dialog = ReportContentDialogFragment()
            dialog.arguments = Bundle().apply { putString("id", id) }
            showDialog(dialog, childFragmentManager)
        }
        binding.imgBack.onClickedWithAvoidRapidAction {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            requireActivity().animationCloseRightToLeft()
        }
        binding.rootView.applySystemWindowInsetsPadding()
        binding.recyclerViewPhoto.adapter = ReportImageAdapter(listIcons)
        // A missing id becomes an empty string before the request is made.
        val id = arguments?.getString("id") ?: ""
        viewModel.networkRepository.getReportById(id)
            .bindError(viewModel).bindLoading(viewModel)
            .onSuccess { response ->
                val report = response.data
                // A response without data leaves the views unchanged.
                if (report == null) return@onSuccess
                // For example, city "Hanoi" and country "Vietnam" give "Hanoi, Vietnam".
                val location = "${report.location?.city}, ${report.location?.country}"
                binding.tvDateTime.text = report.dateTime?.let { formatDate(it) }
                binding.tvLocation.text = location
                // When the description is null or empty, tvPlace keeps its existing text.
                if (!report.description.isNullOrEmpty()) {
                    binding.tvPlace.text = report.description
                }
                // Clearing and refilling the list the adapter already holds, then calling
                // notifyDataSetChanged, redraws the photos.
                listIcons.clear()
                listIcons.addAll(report.images ?: emptyList())
                // The photo title is hidden when images is null or empty.
                binding.tvTitlePhoto.visibility = if (report.images?.isNotEmpty() ?: false) View.VISIBLE else View.GONE
                binding.recyclerViewPhoto.adapter?.notifyDataSetChanged()
                val loc = report.location
                val current = report.dateTime
                // Missing location or date are sent as empty strings, so both parameters are
                // always present.
                viewModel.newsTrackingService.trackEvent(NewsEvent.NEWS_REPORT_DETAIL_VIEWED,
                    mapOf(
                        if (loc != null) NewsParam.LOCATION to "${loc.city}, ${loc.country}" else NewsParam.LOCATION to "",
                        if (current != null) NewsParam.DATETIME to current else NewsParam.DATETIME to ""))
            }
            .onError {
                handleShowError(it.message)
            }
            .launchIn(lifecycleScope)
    }
}
