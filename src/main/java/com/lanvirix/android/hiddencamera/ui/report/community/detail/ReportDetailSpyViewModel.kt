/*
 * Hilt injects a NetworkRepository, which is kept public for callers. No other behaviour is added
 * to BaseViewModel.
 */
package com.lanvirix.android.hiddencamera.ui.report.community.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import m2.NetworkRepository
import r2.BaseViewModel

@HiltViewModel
class ReportDetailSpyViewModel @Inject constructor(
    val networkRepository: NetworkRepository
) : BaseViewModel()
