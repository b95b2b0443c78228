/*
 * Reports to LiveData observers whether the default network uses Wi‑Fi transport. When it becomes
 * active, it posts the current state. It then registers a default-network callback that posts
 * again whenever a network becomes available or is lost. When it becomes inactive, it unregisters
 * that callback, so onActive must have run first, because networkCallback is lateinit.
 */
package com.lanvirix.android.hiddencamera.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import android.net.Network

class NetworkConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager?
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    override fun onActive() {
        // 현재 연결 체크
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm != null) {
            val activeNetwork = cm.activeNetwork
            val network = cm.getNetworkCapabilities(activeNetwork)
            // No active network gives null capabilities, which compare as false. A connection with
            // no Wi‑Fi transport also posts false.
            postValue(network?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
        } else {
            postValue(false)
        }

        // 네트워크 콜백 등록
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Connectivity callbacks run off the main thread, which is why these updates use
                // postValue.
                postValue(connectivityManager?.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        // Each activation builds a new callback object, and the field holds the latest one for
        // onInactive to remove.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        // 네트워크 콜백 제거
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

}
