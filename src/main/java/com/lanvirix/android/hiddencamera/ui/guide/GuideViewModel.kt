/*
 * A view model that only adds a NetworkRepository to BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.guide

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class GuideViewModel(
    val repository: NetworkRepository
) : BaseViewModel()
