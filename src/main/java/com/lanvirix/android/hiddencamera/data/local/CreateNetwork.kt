package com.lanvirix.android.hiddencamera.data.local

import com.lanvirix.android.hiddencamera.data.models.Network

/**
 * Saves a scan result into the history table; suspends while the database writes it.
 */
suspend fun LocalRepository.createNetwork(network: Network) {
    // Room assigns the row id here when network.id is 0.
    dao.insertNetwork(network)
}
