/*
 * Stores a scan's network record through the view model's local repository.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.local.createNetwork
import com.lanvirix.android.hiddencamera.data.models.Network

internal suspend fun NetworkFragment.saveNetworkResult(network: Network) {
    viewModel.localRepository.createNetwork(network)
}
