package com.lanvirix.android.hiddencamera.utils

import androidx.lifecycle.LiveData

class UserLoginLiveData : LiveData<Any?>() {

    companion object {
        private var instance: UserLoginLiveData? = null
        private var instance1: UserLoginLiveData? = null
        private var instance2: UserLoginLiveData? = null
        private var instance3: UserLoginLiveData? = null
    }

    /**
     * Reads the value as an Int, or 0 when unset; a Boolean from setChanged makes this cast fail.
     */
    internal val creditScan: Int
        get() = (value as Int?) ?: 0

    internal fun setChanged(isLogin: Boolean?) {
        // A null login state is stored as false, so observers never receive null from here.
        value = isLogin ?: false
    }
}
