package com.lanvirix.android.hiddencamera.ui.base

import androidx.lifecycle.ViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import javax.inject.Inject

open class BaseViewModel : ViewModel() {
    @Inject
    lateinit var localRepository: LocalRepository

    /**
     * Requires localRepository to have been injected; before that the lateinit access throws.
     */
    fun increaseCountScanFree(key: String) {
        localRepository.increaseCountScanFree(key)
    }
}
