/*
 * Hilt-provided view model that adds no state or behaviour to BaseViewModel and only exposes the
 * injected LocalRepository.
 */
package com.lanvirix.android.hiddencamera.ui.network

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import javax.inject.Inject

@HiltViewModel
class NetworkViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel() {

}
