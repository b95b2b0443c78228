/*
 * Scrolls the report pager forward one item every four seconds, wrapping back to the start, until
 * the given scope is no longer active.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun NetworkFragment.autoScrollLoop(
    coroutineScope: CoroutineScope,
    objLayoutManager: LinearLayoutManager
) {
    if (!coroutineScope.isActive) return
    delay(4000L)
    while (true) {
        // With five reports and item 4 first visible, (4 + 1) % 5 gives 0, which returns to the
        // first item.
        val index =
            (objLayoutManager.findFirstVisibleItemPosition() + 1) % listReports.size
        binding.recyclerViewPager.smoothScrollToPosition(index)
        if (!coroutineScope.isActive) break
        delay(4000L)
    }
}
