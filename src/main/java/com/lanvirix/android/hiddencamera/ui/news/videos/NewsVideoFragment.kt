/*
 * Shows a paged list of video news items: one page loads when the view is created, and the next
 * loads when the list is scrolled to its end. The scroll listener and requestArticleData share
 * currentPage, isLoadMore and isLoading. The listener sets isLoading and raises the page, and the
 * request's success and error handlers clear it. Items are appended to one list that the adapter
 * also reads, and a tap opens a detail screen with that item's id.
 */
package com.lanvirix.android.hiddencamera.ui.news.videos

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.NewsInformation
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.news.NewsViewModel
import com.lanvirix.android.hiddencamera.ui.scan.network.ReportAdapter


import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity

class NewsVideoFragment : Hilt_OTPFragment(11) {

    val binding by viewBinding(NewsVideoFragmentBinder)

    private val newsViewModel by viewModels<NewsViewModel>()

    /**
     * Shared by reference with the adapter and the click handler; it only grows, as each
     * successful page is appended.
     */
    private val newsInformations: ArrayList<NewsInformation> = ArrayList()

    companion object {}

    override val viewModel: BaseViewModel?
        get() = null

    private var currentPage = 1
    private var isLoadMore = true
    private var isLoading = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvVideo.apply {
            adapter = ReportAdapter(
                newsInformations,
                this@NewsVideoFragment::onItemClicked,
                '\u0000'
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Loads the next page once the list can no longer scroll down
                    if (isLoading || !isLoadMore || recyclerView.canScrollVertically(1)) return
                    // Set before the request starts so that further scroll events during it return
                    // early instead of asking for the same page again.
                    isLoading = true
                    currentPage++
                    requestArticleData()
                }
            })
        }
        // Flagged here too, so scrolling during the first request does not start a second one.
        isLoading = true
        requestArticleData()
    }

    private fun onItemClicked(position: Int) {
        requireActivity().openActivity(NewsVideoDetailActivity::class.java) {
            putString("video_detail_id", newsInformations[position].id)
        }
    }

    /**
     * The flow does nothing until launchIn, and collection stops when the fragment's view is
     * destroyed.
     */
    private fun requestArticleData() = newsViewModel.networkRepository
        .getAllNewsWithTypeVideo(currentPage)
        .bindError(newsViewModel)
        .bindLoading(newsViewModel)
        .onSuccess {
            // Example: pages 3 with currentPage 2 keeps paging on, while currentPage 3 or a null
            // page count stops it.
            isLoadMore = it.pages?.let { currentPage < it } ?: false
            isLoading = false
            // An empty page after earlier results keeps the list shown; the empty state appears
            // only when nothing has loaded.
            if (it.data?.isNotEmpty() == true) {
                newsInformations.addAll(it.data)
                binding.rcvVideo.adapter?.notifyDataSetChanged()
                makeViewVisible(binding.rcvVideo)
                makeViewGone(binding.grEmpty)
            } else if (newsInformations.isEmpty()) {
                makeViewGone(binding.rcvVideo)
                makeViewVisible(binding.grEmpty)
            }
            (activity as? BaseActivity)?.handleProgressDialogStatus(false)
        }
        .onError {
            // Clearing the flag lets the next scroll to the end trigger another request.
            isLoading = false
            (activity as? BaseActivity)?.handleProgressDialogStatus(false)
            (activity as? BaseActivity)?.handleShowError(it.message ?: getString(R.string.common_error_msg))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

}
