/*
 * Hilt-provided view model with no logic of its own; it only exposes the injected LocalRepository
 * to callers.
 */
package com.lanvirix.android.hiddencamera.ui.other

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import javax.inject.Inject

@HiltViewModel
class ScanViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel() {

}
