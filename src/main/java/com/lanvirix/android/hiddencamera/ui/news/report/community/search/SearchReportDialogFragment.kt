/*
 * Full-screen dialog that lists locations fetched page by page from the network repository,
 * optionally filtered by text submitted with the keyboard's search action, and returns the picked
 * location's id through a fragment result before closing. The locations list, currentPage and
 * isLoadMore are shared by the search action, the scroll listener and requestLocations. The search
 * action and the scroll listener set the page and call requestLocations, whose success handler
 * rewrites or extends the list and decides whether more pages exist. The same list is given to the
 * adapter, so each change is followed by notifyDataSetChanged.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.Location
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogSearchReportBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.ReportAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.hideKeyboard
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

@AndroidEntryPoint
class SearchReportDialogFragment : Hilt_SearchReportDialogFragment() {
    /**
     * Assigned in onCreateView; every listener and request below reads it, so none of them may run
     * before that.
     */
    lateinit var binding: FragmentDialogSearchReportBinding
    private val viewModel by viewModels<SearchReportViewModel>()

    /**
     * Passed by reference to the adapter, so edits here become the rows once the adapter is
     * notified.
     */
    private val locations = arrayListOf<Location>()
    private var currentPage = 1
    /**
     * True while the last response reported pages beyond the current one. It is cleared before
     * each load-more request, so repeated scroll callbacks send only one request.
     */
    private var isLoadMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isFullScreen = true
        binding = FragmentDialogSearchReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onEventClick()
        initView()
        // The first load has no query, so it shows the unfiltered first page with the all-location
        // row at the top.
        requestLocations(null)
    }

    private fun onEventClick() = binding.apply {
        tvCancel.onClickedWithAvoidRapidAction {
            // Cancelling sends no result, so the list keeps its location.
            dismiss()
        }
        imgClear.onClickedWithAvoidRapidAction {
            edtSearch.text = null
        }
        edtSearch.addTextChangedListener {
            // Show the clear button only while there is text
            if (it.isNullOrEmpty()) imgClear.makeViewInvisible() else imgClear.makeViewVisible()
        }
        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Call search api
                currentPage = 1
                // Empty text sends null, which takes the unfiltered branch and puts the
                // all-location row back.
                requestLocations(if (binding.edtSearch.text?.isEmpty() == true) null else "${binding.edtSearch.text}")
            }
            // Returning false leaves the event unconsumed, so the keyboard's default handling
            // still runs.
            false
        }

    }

    private fun initView() {
        binding.recyclerViewLocation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = (recyclerView.layoutManager) as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Fires once the last visible item reaches the end of the adapter's items;
                // onScrolled runs repeatedly, so paging pauses until the pending page arrives.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // Paging continues only for a typed query. For example, page 1 of 3 arrives
                    // and sets isLoadMore to true; reaching the end sets it to false and requests
                    // page 2 with the same text.
                    if (isLoadMore && !binding.edtSearch.text.isNullOrEmpty()) {
                        isLoadMore = false
                        currentPage++
                        requestLocations("${binding.edtSearch.text}")
                    }
                }
            }
        })
        binding.recyclerViewLocation.adapter = ReportAdapter(locations, ::eventItemClicked, 0)
    }

    private fun eventItemClicked(position: Int) {
        // The list listens for the picked location's id; the "all location" row has none.
        setFragmentResult(
            CommunityReportFragment.REQUEST_KEY_SEARCH_REPORT, bundleOf(
                "location_id" to locations[position].id
            )
        )
        // The result is set before dismissing, so it is queued while this fragment is still
        // attached.
        dismiss()
    }

    fun requestLocations(query: String?) {
        (activity as? BaseActivity)?.handleProgressDialogStatus(true)
        // The keyboard is hidden on every request, including load-more calls from scrolling.
        activity?.let { hideKeyboard(it, binding.edtSearch) }
        // currentPage is reset by the search action, so a new search or a cleared query starts
        // from the first page.
        viewModel.networkRepository.getLocations(currentPage, query = query)
            .bindError(viewModel)
            .bindLoading(viewModel)
            .onSuccess {
                // The local name shadows the field but points to the same list the adapter shows.
                val list = it.data
                val locations = this.locations
                (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                ((it.page ?: 0) < (it.pages ?: 0)).also { result ->
                    isLoadMore = result
                }
                if (query == null) {
                    if (currentPage == 1) {
                        // The header row carries only a city label and is added only on the first
                        // page.
                        locations.clear()
                        locations.add(
                            Location(
                                city = getString(R.string.all_location)
                            )
                        )
                    }
                    // A null data list adds nothing but still refreshes the adapter.
                    locations.addAll(list ?: arrayListOf())
                    binding.recyclerViewLocation.adapter?.notifyDataSetChanged()
                } else {
                    // An empty result hides the list but leaves its old items in place; a
                    // non-empty first page replaces them and later pages are appended.
                    if (list?.isEmpty() == true) {
                        binding.tvEmpty.makeViewVisible()
                        binding.recyclerViewLocation.makeViewInvisible()
                    } else {
                        binding.tvEmpty.makeViewInvisible()
                        binding.recyclerViewLocation.makeViewVisible()
                        if (currentPage == 1) locations.clear()
                        locations.addAll(list ?: emptyList())
                        binding.recyclerViewLocation.adapter?.notifyDataSetChanged()
                    }
                }
            }
            .onError {
                (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                (activity as? BaseActivity)?.handleShowError(it.message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
