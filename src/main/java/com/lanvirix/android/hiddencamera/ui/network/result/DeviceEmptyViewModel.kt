/*
 * Hilt-provided view model with no members of its own beyond a public LocalRepository handed in by
 * injection.
 */
package com.lanvirix.android.hiddencamera.ui.network.result

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import javax.inject.Inject

@HiltViewModel
class DeviceEmptyViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel() {

}
