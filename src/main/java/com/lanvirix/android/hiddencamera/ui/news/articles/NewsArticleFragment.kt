/*
 * Shows a paged list of news articles, loading one page at a time and appending each page to a
 * list that the adapter reads directly. onViewCreated sets up the adapter and a scroll listener,
 * then requests the first page. Reaching the bottom of the list advances currentPage and requests
 * the next page. isLoading blocks overlapping requests, and isLoadMore stops paging once the
 * server's page count is reached. Tapping an item opens the detail screen for that article.
 */
package com.lanvirix.android.hiddencamera.ui.news.articles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.NewsInformation
import com.lanvirix.android.hiddencamera.databinding.FragmentNewsArticleBinding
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
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

class NewsArticleFragment : Hilt_OTPFragment(7) {

    private val newsViewModel: NewsViewModel by viewModels()
    private val binding: FragmentNewsArticleBinding by viewBinding(FragmentNewsArticleBinding::bind)

    override val viewModel: BaseViewModel?
        get() = null

    /**
     * The adapter holds this same list, so adding to it here is what fills the rows, and
     * onItemClicked uses adapter positions to index into it.
     */
    private val newsInformations = arrayListOf<NewsInformation>()
    private var currentPage = 1
    private var isLoadMore = true
    private var isLoading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvArticle.adapter = ReportAdapter(newsInformations, ::onItemClicked)
        binding.rcvArticle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically with a positive direction is false only when the list cannot
                // move further down, so the next page is requested when the user reaches the
                // bottom.
                if (isLoadMore && !isLoading && !recyclerView.canScrollVertically(RecyclerView.VERTICAL)) {
                    currentPage++
                    requestArticleData()
                }
            }
        })
        requestArticleData()
    }

    private fun requestArticleData() {
        isLoading = true
        newsViewModel.networkRepository.getAllNewsWithTypeArticle(currentPage)
            .bindError(newsViewModel)
            .bindLoading(newsViewModel)
            .onSuccess {
                // With pages = 3, page 2 keeps paging on because 3 > 2, while page 3 stops it. A
                // null page count is treated as 0, which ends paging.
                isLoadMore = (it.pages ?: 0) > currentPage
                isLoading = false
                // An empty later page leaves the existing rows on screen, and the empty group
                // appears only when nothing has been loaded at all.
                if (!it.data.isNullOrEmpty()) {
                    newsInformations.addAll(it.data)
                    // The adapter is not told which rows were added, so the whole list is
                    // refreshed.
                    binding.rcvArticle.adapter?.notifyDataSetChanged()
                    binding.rcvArticle.makeViewVisible()
                    binding.grEmpty.makeViewGone()
                } else if (newsInformations.isEmpty()) {
                    binding.rcvArticle.makeViewGone()
                    binding.grEmpty.makeViewVisible()
                }
                (activity as? BaseActivity)?.handleProgressDialogStatus(false)
            }
            .onError {
                // Cleared so that a later scroll to the bottom can start another request.
                isLoading = false
                (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                (activity as? BaseActivity)?.handleShowError(it.message ?: getString(R.string.common_error_msg))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    private fun onItemClicked(position: Int) {
        requireActivity().openActivity(NewsArticleDetailActivity::class.java) {
            putString("article_detail_id", newsInformations[position].id)
        }
    }

    companion object {
        fun getInstance() = NewsArticleFragment()
    }
}
