/*
 * Shows saved scan history, keeping networks from the last seven days and deleting older ones
 * through the DAO. The DAO's network flow is posted into the view model's LiveData. The observer
 * filters each emitted list into the shared networks list that the adapter reads, then refreshes
 * the RecyclerView. Tapping an item passes through a rewarded-ad gate before GuideActivityLambda3
 * runs with the item's index. A successful result from a reopened scan is passed to this screen's
 * caller.
 */
package com.lanvirix.android.hiddencamera.ui.history

import android.os.Bundle
import android.view.View
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Network
import com.lanvirix.android.hiddencamera.data.tracking.scanhistory.ScanHistoryEvent
import com.lanvirix.android.hiddencamera.databinding.FragmentHistoryBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.guide.GuideActivityLambda3
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

class HistoryFragment : Hilt_OTPFragment(3) {
    private val binding: FragmentHistoryBinding by viewBinding(FragmentHistoryBinding::bind)
    private val historyViewModel: HistoryViewModel by viewModels()
    override val viewModel: HistoryViewModel
        get() = historyViewModel
    /**
     * The adapter receives this same list instance, so it shows whatever the observer puts here;
     * entries are nullable because a null marks an ad slot.
     */
    internal val networks = kotlin.collections.ArrayList<Network?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TimeUnit.DAYS.convert truncates, so an entry 7 days 23 hours old converts to 7 and is
        // kept; it is only deleted once it is 8 full days old.
        historyViewModel.networkLiveData.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {

                // Entries older than 7 days are removed from the database
                val deleteNetworks = list.filter { network ->
                    TimeUnit.DAYS.convert(
                        System.currentTimeMillis() - network.time,
                        TimeUnit.MILLISECONDS
                    ) > 7
                }
                if (deleteNetworks.isNotEmpty()) {
                    deleteNetworks.forEach { network ->
                        historyViewModel.localRepository.dao.deleteNetwork(network)
                    }
                }
            }
            // The kept list is filtered from the same emission without waiting for the delete
            // coroutine; clearing first stops earlier emissions from piling up.
            networks.clear()
            networks.addAll(list.filter { network ->
                TimeUnit.DAYS.convert(
                    System.currentTimeMillis() - network.time,
                    TimeUnit.MILLISECONDS
                ) <= 7
            })
            if (networks.isEmpty()) {
                makeViewVisible(binding.tvNoDevice)
                makeViewGone(binding.recyclerViewHistory)
            } else {
                // A null isPurchased counts as not purchased. With 3 kept entries and adFlow 1, a
                // null is inserted at index 2, giving 4 items; with exactly 2 entries, index 2
                // equals the size, so the null is appended.
                if (networks.size > 1 && PaywallManager.getInstance()?.isPurchased != true) {
                    val amr = RemoteConfigManager.getInstance()?.adFlow
                    when (amr?.adFlow) {
                        1 -> {
                            // A null entry at position 2 reserves a slot for an ad item
                            networks.add(2, null)
                        }
                    }

                }
                makeViewGone(binding.tvNoDevice)
                makeViewVisible(binding.recyclerViewHistory)
                // The safe call skips the refresh if this runs before the adapter is attached
                // below; the adapter then reads networks once attached.
                binding.recyclerViewHistory.adapter?.notifyDataSetChanged()
            }
        }
        // The click value is looked up with indexOf in networks, so the index counts any null ad
        // slot before it; the reward count comes from remote config and defaults to 0.
        val adapter = GuideAdapter(1, networks).apply {
            onItemClicked = { position ->
                performShowRewardAds(
                    "view_history",
                    RemoteConfigManager.getInstance()?.adFlow?.scanFree?.viewHistory
                        ?: 0,
                ) { GuideActivityLambda3(this@HistoryFragment, networks.indexOf(position), 1)(it) }
            }
        }
        binding.recyclerViewHistory.adapter = adapter

        // Runs in viewModelScope rather than the view's lifecycle; flowOn moves the DAO work to
        // IO, and postValue hands each list to observers on the main thread.
        historyViewModel.viewModelScope.launch {
            historyViewModel.localRepository.dao
                .getAllNetworks().flowOn(Dispatchers.IO)
                .collect { networkList ->
                    historyViewModel.networkLiveData
                        .postValue(networkList)
                }
        }

        // Sent each time the view is created, with no properties.
        historyViewModel.scanHistoryTrackingService.trackEvent(ScanHistoryEvent.SCAN_HISTORY_SCREEN_VIEWED, emptyMap())
    }

    /** A saved scan opened again; "Scan again" from there hands its result on to the caller of this screen. */
    internal val resultScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned intent is forwarded unchanged; non-OK results are ignored and this
            // screen stays open.
            requireActivity().setResult(Activity.RESULT_OK, result.data)
            requireActivity().finish()
        }
    }
}
