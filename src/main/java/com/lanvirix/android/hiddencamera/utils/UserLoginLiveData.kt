package com.lanvirix.android.hiddencamera.utils

import androidx.lifecycle.MutableLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData

/**
 * Whether the user is signed in; one shared instance that screens observe.
 */
class UserLoginLiveData : MutableLiveData<Any?>() {

    companion object {
        @get:JvmName("instanceField")
        var instance: UserLoginLiveData = UserLoginLiveData()
        @JvmStatic
        fun getInstance(): UserLoginLiveData = instance
        @JvmStatic
        fun getPaywallStatusLiveData(): PaywallStatusLiveData = PaywallStatusLiveData.getInstance()
        @JvmStatic
        fun getPaywallCountDownLiveData(): PaywallCountDownLiveData = PaywallCountDownLiveData.getInstance()
        private var instance1: UserLoginLiveData? = null
        private var instance2: UserLoginLiveData? = null
        private var instance3: UserLoginLiveData? = null
    }

    /**
     * Reads the value as an Int, or 0 when unset or not an Int, such as a Boolean from setChanged.
     */
    internal val creditScan: Int
        get() = (value as? Int) ?: 0

    internal fun setChanged(isLogin: Boolean?) {
        // A null login state is stored as false, so observers never receive null from here.
        value = isLogin ?: false
    }
}
