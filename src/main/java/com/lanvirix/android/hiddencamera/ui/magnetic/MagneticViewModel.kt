/*
 * Hilt builds this view model. It adds no logic to BaseViewModel and only exposes the injected
 * LocalRepository publicly.
 */
package com.lanvirix.android.hiddencamera.ui.magnetic

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import r2.BaseViewModel

@HiltViewModel
class MagneticViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel()
