/*
 * Hilt-injected view model that exposes only LocalRepository, which InfraredActivity uses to read
 * and write the guide flag.
 */
package com.lanvirix.android.hiddencamera.ui.other.infrared

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.data.local.LocalRepository

@HiltViewModel
class InfraredViewModel @Inject constructor(val localRepository: LocalRepository) : BaseViewModel()
