package com.lanvirix.android.hiddencamera.ui.base

import androidx.lifecycle.ViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseViewModel : ViewModel() {
    @Inject
    lateinit var localRepository: LocalRepository

    /** True while a request bound with bindLoading runs. */
    val loadingMutableStateFlow = MutableStateFlow(false)

    /** Messages of the errors bound with bindError; screens show their own errors through onError. */
    val errorMutableSharedFlow = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    /**
     * Requires localRepository to have been injected; before that the lateinit access throws.
     */
    fun increaseCountScanFree(key: String) {
        localRepository.increaseCountScanFree(key)
    }
}
