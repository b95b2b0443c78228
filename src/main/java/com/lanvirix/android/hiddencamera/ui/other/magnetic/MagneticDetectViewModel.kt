/*
 * Gives the activity the injected LocalRepository for its preferences; adds no state beyond
 * BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.other.magnetic

import dagger.hilt.android.lifecycle.HiltViewModel
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import javax.inject.Inject
import m5.BaseViewModel

@HiltViewModel
class MagneticDetectViewModel @Inject constructor(
    val repository: LocalRepository
) : BaseViewModel()
